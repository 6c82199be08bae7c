package com.alrolix.sayings;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a prebuilt SQLite file copied from the assets rather than one built by SQL, so onCreate
 * has nothing to do and onUpgrade only deletes the file.
 */
public class MainDataBaseHelper extends SQLiteOpenHelper {
	// holds the values for the cursor
	public static Cursor Cursor;

	// the version number of the database.
	public static final int DB_VERSION = 111;

	// the name of the database file
	private static String DB_NAME = "database.sqlite";
	// the contend of the database
	private SQLiteDatabase MyDataBase;

	// the context of the app, for copying over the file and opening databases
	private final Context MyContext;

	/**
	 * Contructor
	 */

	public MainDataBaseHelper(Context context) {
		// Raising DB_VERSION makes the next getWritableDatabase or getReadableDatabase on an
		// existing file call onUpgrade, which deletes it so the asset is copied again.
		super(context, DB_NAME, null, DB_VERSION);
		this.MyContext = context;

	}

	/**
	 * Nothing to create here, the database is copied over from the assets.
	 */

	@Override
	public void onCreate(SQLiteDatabase db) {

	}

	/**
	 * 
	 * When app first created (or install) we come in here
	 * 
	 * If the db exists then we get it writable
	 * 
	 * If dbase does not alomg exist then we create a new one with the assetes
	 * database copy into that place.
	 * 
	 * */
	public void createDataBase() throws IOException {

		if (checkDataBase()) {
			Log.v("DB Exists", "db exists");

			// this won't create or overwrite the database unless it's not
			// found!
			getWritableDatabase();
		}
		// The file is checked a second time because getWritableDatabase above can run onUpgrade
		// and delete it; a removed file is then copied again in this same call.
		if (!checkDataBase()) {
			// By calling this method and empty database will be created into
			// the default system path
			// of the application so we are gonna be able to overwrite that
			// database with our database.
			this.getReadableDatabase().close();
			try {
				copyDataBase();
			} catch (IOException e) {
				// The IOException becomes an Error, so callers catching IOException never see a
				// failed copy.
				throw new Error("Error copying database");
			}
		}
	}

	/**
	 * checks to see if a file called db_name exits
	 */

	private boolean checkDataBase() {
		// Only existence is tested; copyDataBase deletes a partly written file when the copy fails,
		// so that it is copied again.
		return MyContext.getDatabasePath(DB_NAME).exists();

	}

	/**
	 * 
	 * Copies your database from your local assets-folder to the just created
	 * empty database in the system folder, from where it can be accessed and
	 * handled. This is done by transfering ByteStream.
	 * */
	private void copyDataBase() throws IOException {

		// Open your local db as the input stream
		InputStream myInput = MyContext.getAssets().open("database.mp3");
		// Path to the just created empty db
		String outFileName = MyContext.getDatabasePath(DB_NAME).getPath();
		OutputStream myOutput = null;
		try {
			// Open the empty db as the output stream
			myOutput = new FileOutputStream(outFileName);
			// transfer bytes from the inputfile to the outputfile
			byte[] buffer = new byte[1024];
			int length;
			// read returns -1 at end of stream, which ends the loop; each pass writes only the bytes
			// actually read.
			while ((length = myInput.read(buffer)) > 0) {
				myOutput.write(buffer, 0, length);
			}
			myOutput.flush();
		} catch (IOException e) {
			// A partly written file would count as present later, so it goes.
			MyContext.deleteDatabase(DB_NAME);
			throw e;
		} finally {
			// Close the streams, also after an error
			if (myOutput != null)
				myOutput.close();
			myInput.close();
		}
	}

	/**
	 * opens the database and queries the jokes table
	 * 
	 * @throws SQLException
	 */

	public void openDataBase() throws SQLException {
		// Open the database
		MyDataBase = SQLiteDatabase.openDatabase(MyContext.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// The result goes into the static Cursor shared with Mainh. Callers read column 0 as the
		// saying id and column 1 as its text, and rows come back in the table's default order.
		Cursor = MyDataBase.query("jokes", null, null, null, null,
				null, null);
	}

	@Override
	public synchronized void close() {
		// MyDataBase is null when close runs before openDataBase.
		if (MyDataBase != null)
			MyDataBase.close();
		super.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion)
			Log.v("Database Upgrade", "Database version higher than old.");

		// Whatever the two versions are, the file is deleted. Nothing stored in it survives an
		// upgrade; createDataBase copies the asset in again.
		MyContext.deleteDatabase(DB_NAME);

	}

	/**
	 * id_db is a cursor position counted from 0, not the id in column 0.
	 */
	public String joke(int id_db) {
		// below moves to the position held
		if (Cursor.moveToPosition(id_db))
			// returns the required row in the dtabase if one is found.
			return Cursor.getString(1);
		else {

			// no row at that position
			return "Oops\n\nSomething went wrong";
		}
	}

}
