/*
 * Serves data from a prebuilt SQLite file that ships in the app's assets and is copied into the
 * app's database directory when no file exists there yet. The constructor chooses between the two
 * paths: if the file exists it is opened read-write into the shared db field, otherwise
 * createdatabase runs the copy. The query methods walk a cursor and turn each row into a HashMap
 * or a ProgramEntity by column position, so they depend on the column order of the shipped tables.
 * The update and delete methods write through the same db handle.
 */
package com.database;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.entity.ProgramEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings("unused")
public class DatabaseHandler extends SQLiteOpenHelper{
	public static final String TAG = "DatabaseHandler";
	String mydate;
	SharedPreferences sh_Pref;
	private String prefName="MyPref";
    /**
     * The same name is used for the file on disk, for the helper's super call, and for the asset
     * that is copied.
     */
    private static String DB_NAME = "cprogram.sqlite";
    /**
     * The constructor replaces this default with the parent folder of getDatabasePath, so the path
     * follows the device's own database directory.
     */
    private String DB_PATH = "/data/data/com.almelix.cprogram/databases/";

    private SQLiteDatabase db;
    private Activity activity;
    public DatabaseHandler(Activity activity) throws IOException{
        super(activity, DB_NAME, null, 1);
        this.activity = activity;
        // This must run before checkdatabase, which builds the file path from DB_PATH.
        DB_PATH = activity.getDatabasePath(DB_NAME).getParent() + "/";
        boolean dbexist = checkdatabase();
        if (dbexist) {
            Log.d("Trong","Database exists");
            opendatabase();
        } else {
            System.out.println("Database doesn't exist");
            createdatabase();
        }
    }
    public void createdatabase() throws IOException{
        boolean dbexist = checkdatabase();
        if(!dbexist)
        {
            // getReadableDatabase makes the helper create an empty database file and its folder,
            // so the copy below has a place to write. The asset bytes then overwrite that file. An
            // IOException from the copy is printed and is not rethrown.
            this.getReadableDatabase();
            try
            {
                this.copydatabase();
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Returns true as soon as a file exists at DB_PATH + DB_NAME. The file is not opened and its
     * contents are not checked.
     */
    private boolean checkdatabase() {
        boolean checkdb = false;
        try
        {
            String myPath = DB_PATH + DB_NAME;
            Log.d("Trong","DB_PATH + DB_NAME " + DB_PATH + DB_NAME);
            File dbfile = new File(myPath);
            checkdb = dbfile.exists();
        }
        catch(SQLiteException e)
        {
            Log.d("Trong","Database doesn't exist");
        }
        return checkdb;
    }
	/**
	 * Does nothing, because every table comes from the asset file that copydatabase writes.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		
		
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	
		
	}
	 
	// Copies the bundled database from the assets into the app's database directory
	private void copydatabase() throws IOException
    {
        AssetManager am=activity.getAssets();
        OutputStream os = new FileOutputStream(DB_PATH + DB_NAME);

        // Copies in 1024-byte chunks and writes only the r bytes each read returned, so a final
        // 300-byte read writes 300 bytes and not 1024.
        byte[] b = new byte[1024];
        String[] files = am.list("");
        Arrays.sort(files);
        // The loop body runs once, with i = 1.
        for(int i=1;i<=1;i++)
        {
            InputStream is = am.open("cprogram.sqlite");
            int r = 0;
            while ((r = is.read(b)) != -1)
                os.write(b, 0, r);
            Log.i("BABY_DATABASE_HELPER", "Copying the database (part " + i + " of " + "9" + ")");
            is.close();
        }

        os.close();
    }
	/**
	 * Any handle already held is closed first, so a second call does not leave the earlier
	 * connection open. openDatabase throws if the file cannot be opened.
	 */
	public void opendatabase() throws SQLException{
       String mypath = DB_PATH+ DB_NAME;
       if (db != null)
           db.close();
       db = SQLiteDatabase.openDatabase(mypath, null, SQLiteDatabase.OPEN_READWRITE);

    }
    @Override
    public synchronized void close() {
        if(db != null)
            db.close();
        super.close();
    }
	
	/**
	 * Reads columns 1, 2 and 3 of each state row as id, state and count, and column 0 is never
	 * read. An empty table gives an empty list, because moveToFirst returns false.
	 */
	public ArrayList<HashMap<String, String>> getAllStates() {
        ArrayList<HashMap<String, String>> wordList = new ArrayList<>();
        String selectQuery = "SELECT  * " + "  FROM " + " state";
        Cursor cursor = db.rawQuery(selectQuery, null);
        if (cursor.moveToFirst()) {
            do {
                HashMap<String, String> map = new HashMap<>();
                map.put("id", cursor.getString(1));
                map.put("state", cursor.getString(2));
                map.put("count",cursor.getString(3));

                wordList.add(map);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return wordList;
    }
	/**
	 * Each secret row maps column 0 to id, column 2 to name and column 3 to extra, and column 1 is
	 * skipped.
	 */
	public ArrayList<HashMap<String, String>> ShowAllState() { 
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * " + " FROM " + " secret"; 
        

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("cursorfav", "c"+cursor.getCount()+" "+selectQuery);
        if (cursor.moveToFirst()) {
            do {
                Log.d("cursorfav", "cinside");
            	HashMap<String, String> fl = new HashMap<String, String>();
            	
            	fl.put("id", cursor.getString(0));  
                fl.put("name",cursor.getString(2));
                fl.put("extra",cursor.getString(3));
                rows.add(fl);
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return rows;
        }
	/**
	 * s_id is bound as a query argument. Columns map by position: 0 to longlat, 1 through 4 to c4,
	 * c3, c2 and c1 in reverse order, 5 to id, 7 to c_name and 8 to extra1, with column 6 unread.
	 */
	public ArrayList<HashMap<String, String>> ShowLoksabhaseatBystate(String s_id) { 
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * " + " FROM " + " cons"+  "  WHERE "+" s_id "+"= ?";
		
        

        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(s_id) });
        Log.d("cursorfav", "c"+cursor.getCount()+" "+selectQuery);
        if (cursor.moveToFirst()) {
            do {
                Log.d("cursorfav", "cinside");
            	HashMap<String, String> fl = new HashMap<String, String>();
            	
            	fl.put("longlat", cursor.getString(0)); 
            
            	
                fl.put("c4",cursor.getString(1));
                fl.put("c3",cursor.getString(2));
                fl.put("c2",cursor.getString(3));
                fl.put("c1",cursor.getString(4));
                fl.put("extra1",cursor.getString(8));
                fl.put("id",cursor.getString(5));
                fl.put("c_name",cursor.getString(7));
                rows.add(fl);
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return rows;
        }
	/**
	 * Removes every secret row whose idn matches. A null idn is bound as the text "null", because
	 * String.valueOf turns a null Object into that string.
	 */
	public void DeleteItem(String idn) {
        db.delete("secret", "idn=?", new String[] { String.valueOf(idn) });
	      }
	/**
	 * date is both the match key and the value written back to idn, so the matched row keeps its
	 * idn while the other six columns are overwritten. The two byte arrays are stored as blobs.
	 */
	public void UpdateItem(String cat,String content, String desc, byte[] imgarray, String date, String mylastdate, byte[] bs) {
	
	ContentValues cvalue=new ContentValues();
	cvalue.put("extra1", bs);
	cvalue.put("categoryname", cat);
	cvalue.put("content", content);
	cvalue.put("description", desc);
	cvalue.put("image", imgarray);
	cvalue.put("idn", date);
	cvalue.put("setdate", mylastdate);
	Log.d("dbidadd", "k"+cat);
	db.update("secret", cvalue, "idn=?", new String[] { String.valueOf(date) });
	}
	/**
	 * The favourite flag in secret is the text "0" or "1" in column extra2, and this call sets it
	 * to "0".
	 */
	public void RemoveFavourite(String dateid) {
		ContentValues cvalue=new ContentValues();
		cvalue.put("extra2", "0");
		db.update("secret", cvalue, "idn=?", new String[] { String.valueOf(dateid) });
	}
	public void AddFavourite(String dateid) {
		ContentValues cvalue=new ContentValues();
		cvalue.put("extra2", "1");
		db.update("secret", cvalue, "idn=?", new String[] { String.valueOf(dateid) });
	}
	
	/**
	 * Uses the same position mapping as ShowAllLoksabhaseat but leaves out column 0, so these maps
	 * have no longlat key.
	 */
	public ArrayList<HashMap<String, String>> ShowLoksabhaseat() { 
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * " + " FROM " + " cons";
		
        

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("cursorfav", "c"+cursor.getCount()+" "+selectQuery);
        if (cursor.moveToFirst()) {
            do {
                Log.d("cursorfav", "cinside");
            	HashMap<String, String> fl = new HashMap<String, String>();
            	
                fl.put("c4",cursor.getString(1));
                fl.put("c3",cursor.getString(2));
                fl.put("c2",cursor.getString(3));
                fl.put("c1",cursor.getString(4));
                fl.put("extra1",cursor.getString(8));
                fl.put("id",cursor.getString(5));
                fl.put("c_name",cursor.getString(7));
                rows.add(fl);
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return rows;
        }
	
	
	
	/**
	 * Writes the column named latlong, looked up by constituency name and not by id.
	 */
	public void updatelonglatt(String latlong, String cname) {
		
		ContentValues cvalue=new ContentValues();
		Log.d("db+ggg", "AA  "+latlong);
		
		cvalue.put("latlong",latlong);
		
		// Every row whose c_name equals cname gets the new latlong value.
		db.update("cons", cvalue, "c_name=?", new String[] { String.valueOf(cname) });
		
	}
	
	/**
	 * Returns every cons row with all eight mapped keys, including longlat from column 0.
	 */
	public ArrayList<HashMap<String, String>> ShowAllLoksabhaseat() { 
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * " + " FROM " + " cons";
        

        Cursor cursor = db.rawQuery(selectQuery, null);
        Log.d("cursorfav", "c"+cursor.getCount()+" "+selectQuery);
        if (cursor.moveToFirst()) {
            do {
                Log.d("cursorfav", "cinside");
            	HashMap<String, String> fl = new HashMap<String, String>();
            	
            	fl.put("longlat", cursor.getString(0)); 
            
            	
                fl.put("c4",cursor.getString(1));
                fl.put("c3",cursor.getString(2));
                fl.put("c2",cursor.getString(3));
                fl.put("c1",cursor.getString(4));
                fl.put("extra1",cursor.getString(8));
                fl.put("id",cursor.getString(5));
                fl.put("c_name",cursor.getString(7));
                rows.add(fl);
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return rows;
        }
	
	
	/**
	 * c_name must match exactly and is bound as a parameter. A name shared by several rows returns
	 * all of them, and an unknown name returns an empty list.
	 */
	public ArrayList<HashMap<String, String>> ShowResultByConstituency(String cname) { 
		ArrayList<HashMap<String, String>> rows = new ArrayList<HashMap<String, String>>();
		String selectQuery = "SELECT  * " + " FROM " + " cons"+  " WHERE "+" c_name"+"=" +"?";
        

        Cursor cursor = db.rawQuery(selectQuery, new String[] { String.valueOf(cname) });
        Log.d("cursorfav", "c"+cursor.getCount()+" "+selectQuery);
        if (cursor.moveToFirst()) {
            do {
                Log.d("cursorfav", "cinside");
            	HashMap<String, String> fl = new HashMap<String, String>();
            	
            	fl.put("longlat", cursor.getString(0)); 
            
            	
                fl.put("c4",cursor.getString(1));
                fl.put("c3",cursor.getString(2));
                fl.put("c2",cursor.getString(3));
                fl.put("c1",cursor.getString(4));
                fl.put("extra1",cursor.getString(8));
                fl.put("id",cursor.getString(5));
                fl.put("c_name",cursor.getString(7));
                rows.add(fl);
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return rows;
        }
	
	/**
	 * Columns 0 to 3 of program become id, title, description and favourite, so these setters
	 * depend on that column order.
	 */
	public ArrayList<ProgramEntity> ShowAllProgramm() { 
		ArrayList<ProgramEntity> programs = new ArrayList<ProgramEntity>();
		String selectQuery = "SELECT  * FROM program";
        
        Cursor cursor = db.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) {
            do {
            	ProgramEntity program = new ProgramEntity();
            	program.setId(cursor.getString(0)); 
            	program.setTitle(cursor.getString(1)); 
            	program.setDescription(cursor.getString(2)); 
            	program.setFavourite(cursor.getString(3));
                programs.add(program);
              
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return programs;
        }
	
	
	/**
	 * With no WHERE clause, fav is reset to "0" on every row of program.
	 */
	public void updatefavvalue() {
		
		ContentValues cvalue=new ContentValues();
		cvalue.put("fav","0");
		db.update("program", cvalue, null, null);
		
	}
	
	/**
	 * fav is stored as the text "1". After addfavvalue("5"), the row with id 5 is included in the
	 * results of ShowAllFavProgramm.
	 */
	public void addfavvalue(String id) {
		
		ContentValues cvalue=new ContentValues();
		cvalue.put("fav","1");
		db.update("program", cvalue, "id=?", new String[] { String.valueOf(id) });
		
	}
	public void removefavvalue(String id) {
		ContentValues cvalue=new ContentValues();
		cvalue.put("fav", "0");
		db.update("program", cvalue, "id=?", new String[] { String.valueOf(id) });
	}
	
	/**
	 * Matches fav against the text literal '1', which is the value that addfavvalue writes. The
	 * rows are mapped in the same way as in ShowAllProgramm.
	 */
	public ArrayList<ProgramEntity> ShowAllFavProgramm() { 
		ArrayList<ProgramEntity> programs = new ArrayList<ProgramEntity>();
		String selectQuery = "SELECT  * FROM program WHERE fav='1'";
        
        Cursor cursor = db.rawQuery(selectQuery, null);
       
        if (cursor.moveToFirst()) {
            do {
            	ProgramEntity program = new ProgramEntity();
            	program.setId(cursor.getString(0)); 
            	program.setTitle(cursor.getString(1)); 
            	program.setDescription(cursor.getString(2)); 
            	program.setFavourite(cursor.getString(3));
                programs.add(program);
              
                } while (cursor.moveToNext()); 
            }  
        cursor.close();
        return programs;
        }
	

}
