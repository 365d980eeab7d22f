/*
 * Carries one program's id, title, description and favourite flag as four strings, reached through
 * plain getters and setters. writeToParcel writes them in the order id, title, description,
 * favourite, and CREATOR rebuilds an entity through the Parcel constructor, which reads them back
 * in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the program table. Parcelable, so ListViewAdapter can hand the whole list to
 * ProgramDetail in an intent.
 */
public class ProgramEntity implements Parcelable {
	private String id, title, description, favourite;

	public ProgramEntity() {
	}

	/**
	 * The reads must follow the exact order of writeToParcel: all four fields are strings, so two
	 * reads swapped would not fail but would silently swap those fields.
	 */
	protected ProgramEntity(Parcel in) {
		id = in.readString();
		title = in.readString();
		description = in.readString();
		favourite = in.readString();
	}

	public static final Creator<ProgramEntity> CREATOR = new Creator<ProgramEntity>() {
		@Override
		public ProgramEntity createFromParcel(Parcel in) {
			return new ProgramEntity(in);
		}

		@Override
		public ProgramEntity[] newArray(int size) {
			return new ProgramEntity[size];
		}
	};

	@Override
	public int describeContents() {
		// Zero, since none of the written fields is a file descriptor.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(id);
		dest.writeString(title);
		dest.writeString(description);
		dest.writeString(favourite);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getFavourite() {
		return favourite;
	}

	public void setFavourite(String favourite) {
		this.favourite = favourite;
	}
}
