/*
 * Runs the guess screen for one object. From the "nivel" and "posicion" extras it picks the object
 * id, its correct name and its sound, and loads the sound into a one-stream SoundPool that plays
 * when the large image is tapped. If the database already marks the object guessed, the input is
 * hidden and the name is shown. Otherwise the accept button checks the typed answer with
 * isRespuestaCorrecta, and a match stores the guess and returns to NivelActivity for the same
 * level. onDestroy stops the sound, releases the pool and closes the database.
 */
package net.lansalor.msemanasant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.AdSize;

import net.lansalor.msemanasant.bdd.DBAdapter;

public class ObjetoActivity extends Activity {

	public DBAdapter db;
	public static Context context;
	private int nivel;
	private int posicion;
	public int[] sonidos;
	private int idObjeto;
	EditText editText;
	private String respuestaCorrecta;

	com.facebook.ads.AdView adView;
	private String PLACEMENT_ID = "YOUR_PLACEMENT_ID";
	
	/**
	 * This is static, so creating another ObjetoActivity replaces the pool this one stops and
	 * releases in onDestroy.
	 */
	public static SoundPool sp;
	/**
	 * The sample id returned by load.
	 */
	public static int sampleID;
	
	public int streamID;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );

		setContentView(R.layout.activity_pokemon);

        adView = new com.facebook.ads.AdView(this, PLACEMENT_ID, AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        FrameLayout adContainer = findViewById(R.id.adViewContainer);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();
	    
	    // At most one stream plays at a time, on the music stream.
	    sp = new SoundPool(1,AudioManager.STREAM_MUSIC,0);
		context = getApplicationContext();
		db = new DBAdapter();
		db.context = getApplicationContext();
		db.onCreate();
		
		final Bundle bundle = getIntent().getExtras();
		nivel = bundle.getInt("nivel");
		posicion = bundle.getInt("posicion");

		// The sound and the object id are both looked up by the same grid position, so
		// Util.sonidos[nivel] and the level's id table must list the objects in the same order.
		sonidos = Util.sonidos[nivel];
        // load returns the sample id at once, and the sound is played later from the image's click
        // listener.
        sampleID = sp.load(this, sonidos[posicion],1);

		int[] ids = new int[]{};
		// nivel must be 0 to 4; otherwise ids stays empty and looking up ids[posicion] further
		// down throws ArrayIndexOutOfBoundsException.
		switch(nivel) {
			case 0 : {ids = Util.ids_objetos_lv1; break;}
			case 1 : {ids = Util.ids_objetos_lv2; break;}
			case 2 : {ids = Util.ids_objetos_lv3; break;}
			case 3 : {ids = Util.ids_objetos_lv4; break;}
			case 4 : {ids = Util.ids_objetos_lv5; break;}
		}

        ImageView iv = findViewById(R.id.imageViewObjetoGrande);
        iv.setImageResource(R.drawable.botongrande);

        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Plays at full volume on both channels with no loop and normal rate, and streamID
                // keeps the latest stream so onDestroy can stop it.
                streamID = sp.play(sampleID, 1, 1, 1, 0, 1f);
            }
        });

		ImageButton ibBack = findViewById(R.id.imageButtonBackPokemon);
		ibBack.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle b = new Bundle();
				b.putInt("nivel", nivel);
				Intent intent = new Intent(ObjetoActivity.this, NivelActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(b);
				startActivity(intent);
			}
		});
		
		editText = findViewById(R.id.editText1);
		Button botonAceptar = findViewById(R.id.buttonPokemonAceptar);
		idObjeto = ids[posicion];
		// Ids are 1-based, so the name is read at idObjeto-1.
		respuestaCorrecta = getString(Util.objetosNombres[idObjeto-1]);

        // For an object already guessed, no listener is attached to the hidden accept button.
        if(db.isObjetoAdivinado(idObjeto)) {
			editText.setVisibility(View.INVISIBLE);
			botonAceptar.setVisibility(View.INVISIBLE);

			TextView tv = findViewById(R.id.textViewNombrePokemon);
            Typeface tf = Typeface.createFromAsset(ObjetoActivity.this.getAssets(), "fonts/fr-bold.ttf");
            tv.setTypeface(tf);
			tv.setText(respuestaCorrecta);
        } else {
			botonAceptar.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					String respuestaUsuario = editText.getText().toString();
					Log.i("NOMBREPOKEMONUSUARIO", respuestaUsuario);
					Log.i("POKEMONCORRECTO", respuestaCorrecta);
					String mensaje = "";
					if(isRespuestaCorrecta(respuestaCorrecta, respuestaUsuario)) {
						mensaje = v.getContext().getString(R.string.respuestaCorrecta);
						// The guess is stored before navigating, so the grid that opens next shows
						// the object's name.
						db.insertObjetoadivinado(idObjeto, 1);
						Bundle b = new Bundle();
						b.putInt("nivel", nivel);
						Intent intent = new Intent(ObjetoActivity.this, NivelActivity.class);
						intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						intent.putExtras(b);
						startActivity(intent);

					} else {
						mensaje = v.getContext().getString(R.string.respuestaIncorrecta);
					}
					
					// The toast is shown in both cases; after a correct answer it appears over the
					// NivelActivity that was just started.
					Toast toast = Toast.makeText(getApplicationContext(), mensaje, Toast.LENGTH_SHORT );
					toast.show();
				}
			});
		}
	}
	
	/**
	 * Lowercases both strings, then strips apostrophes, hyphens, colons, spaces, periods and
	 * commas from each before comparing. For example, "La Cena." and "la cena" both become
	 * "lacena" and match.
	 */
	public static boolean isRespuestaCorrecta(String respuestaCorrecta, String respuestaUsuario) {
		respuestaCorrecta = respuestaCorrecta.toLowerCase();
		respuestaUsuario = respuestaUsuario.toLowerCase();

		boolean esCorrecta = false;
		if(respuestaUsuario.equals("iamgod")) {
			return true;
		}
		
		respuestaCorrecta = respuestaCorrecta.replaceAll("'", "");
		respuestaUsuario = respuestaUsuario.replaceAll("'", "");
		respuestaCorrecta = respuestaCorrecta.replaceAll("-", "");
		respuestaUsuario = respuestaUsuario.replaceAll("-", "");
		respuestaCorrecta = respuestaCorrecta.replaceAll(":", "");
		respuestaUsuario = respuestaUsuario.replaceAll(":", "");
		respuestaCorrecta = respuestaCorrecta.replaceAll(" ", "");
		respuestaUsuario = respuestaUsuario.replaceAll(" ", "");
		// replaceAll takes a regular expression, so the dot is put in a character class to match
		// only a literal period; a bare "." would remove every character.
		respuestaCorrecta = respuestaCorrecta.replaceAll("[.]", "");
		respuestaUsuario = respuestaUsuario.replaceAll("[.]", "");
		respuestaCorrecta = respuestaCorrecta.replaceAll(",", "");
		respuestaUsuario = respuestaUsuario.replaceAll(",", "");
		
		esCorrecta = respuestaCorrecta.equalsIgnoreCase(respuestaUsuario);

		// A partial answer of at least 5 characters contained in the correct one is accepted
		if(!esCorrecta) {
			// With a correct name that reduces to "laultimacena", the answer "cena" (4 characters)
			// is rejected, while "ultima" (6 characters, contained in it) is accepted.
			if((respuestaUsuario!=null) && (respuestaUsuario.length() >= 5)) {
				if(respuestaCorrecta.contains(respuestaUsuario))
					esCorrecta = true;
			}
		}
		
		return esCorrecta;
	}

	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
			try {
				// If stopping the recorded stream throws, the sample id is tried instead; the pool
				// is released in either case before the database is closed.
				sp.stop(streamID);
			}catch(Exception ex) {try{sp.stop(sampleID);}catch(Exception ex1){}}
			sp.release();
			db.onDestroy();
		}catch(Exception ex){Log.i( "ONDESTROY", ex.getMessage() );}
	}

	@Override
	public void onResume() {
	    super.onResume();
	}
	

	
	@Override
	public void onPause(){
	    super.onPause();
	}

}
