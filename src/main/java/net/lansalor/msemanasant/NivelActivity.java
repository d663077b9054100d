/*
 * Shows the objects of one level as a grid under a banner ad, and opens ObjetoActivity for the
 * tapped cell. The level index arrives in the "nivel" extra and is kept in a static field. The
 * DBAdapter is published in the static db so ItemAdapter can ask which objects are guessed. Each
 * instance keeps its own reference in dbPropio and closes only that one in onDestroy.
 */
package net.lansalor.msemanasant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;

import com.facebook.ads.AdSize;

import net.lansalor.msemanasant.bdd.DBAdapter;

public class NivelActivity extends Activity {

	public static DBAdapter db;
	public static Context context;
	private static int nivel;
	/**
	 * The adapter this screen opened; a newer NivelActivity may already have replaced db.
	 */
	private DBAdapter dbPropio;

    com.facebook.ads.AdView adView;

    private GridView gridView;
    private String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

		setContentView(R.layout.nivel);

        adView = new com.facebook.ads.AdView(this, PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        FrameLayout adContainer = findViewById(R.id.adViewContainer);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

		context = getApplicationContext();
		// db must be assigned before the grid gets its adapter below, because ItemAdapter.getView
		// reads NivelActivity.db.
		db = dbPropio = new DBAdapter();
		db.context = getApplicationContext();
		db.onCreate();

		// getExtras() must be non-null; every caller shown puts a "nivel" int, and without extras
		// this line throws NullPointerException.
		nivel = getIntent().getExtras().getInt("nivel");
		
		final ImageButton ibBack = findViewById(R.id.imageButtonBackNivel);
		ibBack.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NivelActivity.this, IniciarActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});

		gridView = findViewById(R.id.gridView1);

		gridView.setAdapter(new ItemAdapter(this, nivel));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id){
				Bundle b = new Bundle();
				b.putInt("nivel", nivel);
                // ObjetoActivity uses the level and the grid position together to find the object
                // id, its sound and its name.
                b.putInt("posicion", position);
                Intent intent = new Intent(NivelActivity.this, ObjetoActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(b);
				startActivity(intent);
            }
        });
		
	}

	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
			dbPropio.onDestroy();
		} catch(Exception ex) {Log.i( "ONDESTROY", ex.getMessage() );}
	}

}
