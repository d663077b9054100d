/*
 * Shows the player how many objects they have guessed out of all known names, using a full-screen
 * screen with a back button to MainActivity. The count is read from the database once, in
 * onCreate. The DBAdapter opened there lives as long as the activity and is closed in onDestroy.
 */
package net.lansalor.msemanasant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import net.lansalor.msemanasant.bdd.DBAdapter;
import net.lansalor.msemanasant.entity.Objetoadivinado;

public class EstadisticasActivity extends Activity{

	public DBAdapter db;
	public static Context context;
	
	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView(R.layout.activity_estadisticas);
		
		context = getApplicationContext();
		// The adapter gets the application context before its onCreate runs.
		db = new DBAdapter();
		db.context = getApplicationContext();
		db.onCreate();

		ArrayList<Objetoadivinado> list = new ArrayList<Objetoadivinado>();
		// If the query throws, list keeps the empty list made above, so the counter reads 0.
		try{
			list = db.getAllObjetoadivinado();
		}catch(Exception e){}

        Typeface tf = Typeface.createFromAsset(getAssets(), "fonts/fr-bold.ttf");

        TextView tvTexto = findViewById(R.id.textViewPokemonsDesbloqueadosTexto);
		TextView tvNumero = findViewById(R.id.textViewPokemonsDesbloqueadosNumero);
		
		tvTexto.setText(getString(R.string.objetosDesbloqueadosTexto));
		// The numerator is the number of guessed rows and the denominator the length of the name
		// table, so 12 rows and 40 names give "12 / 40".
		tvNumero.setText(list.size() + " / " + Util.objetosNombres.length);

        tvTexto.setTypeface(tf);
        tvNumero.setTypeface(tf);

		ImageButton ibBack = findViewById(R.id.imageButtonBackEstadisticas);
		ibBack.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(EstadisticasActivity.this, MainActivity.class);
				// CLEAR_TOP finishes any activities above an existing MainActivity in the task
				// instead of stacking another screen on top.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
		
	}
	
	

	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
			db.onDestroy();
		}catch(Exception ex){Log.i( "ONDESTROY", ex.getMessage() );}
	}

}
