/*
 * Builds the level-selection screen. It reads the total number of objects the user has guessed
 * once, in onCreate, and uses it to decide which of five level buttons can be played. Level 0 is
 * always open, and levels 1 to 4 need 3, 6, 10 and 20 guessed objects. An open button shows its
 * per-level progress and starts NivelActivity with the level index in the "nivel" extra. A locked
 * button gets a lock icon and no click listener. The DBAdapter opened here serves all the counts
 * and is closed in onDestroy.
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
import android.widget.Button;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdView;

import net.lansalor.msemanasant.bdd.DBAdapter;

public class IniciarActivity extends Activity {

	public DBAdapter db;
	public static Context context;

	AdView adView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView(R.layout.activity_iniciar);
		
		context = getApplicationContext();
		db = new DBAdapter();
		db.context = getApplicationContext();
		db.onCreate();
		
	    ImageButton ibBack = findViewById(R.id.imageButtonBackIniciar);
		ibBack.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(IniciarActivity.this, MainActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
			}
		});
	    
		// Read only here, so the locked or open state of the buttons changes only when this
		// activity is created again.
		int numPokAcertados = db.getNumeroObjetosAcertadosPorUsuario();

		Button button1 = findViewById(R.id.button1);
		// The progress text is appended to the label from the layout rather than replacing it.
		button1.setText(button1.getText()+ textoParaBoton(0));
		button1.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Bundle b = new Bundle();
				b.putInt("nivel", 0);
				Intent intent = new Intent(IniciarActivity.this, NivelActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtras(b);
	    		startActivity(intent);
			}
		});
		
		Button button2 = findViewById(R.id.button2);
		
		// The thresholds apply to the total across all levels, not to the previous level, so with
		// 7 guessed objects buttons 2 and 3 open while 4 and 5 stay locked.
		if(numPokAcertados >= 3) {
			button2.setText(button2.getText()+ textoParaBoton(1));
			button2.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Bundle b = new Bundle();
					b.putInt("nivel", 1);
					Intent intent = new Intent(IniciarActivity.this, NivelActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(b);
		    		startActivity(intent);
				}
			});
		} else {
			// A locked button keeps its plain label, shows the lock drawable on the right and has
			// no listener, so a tap does nothing.
			button2.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.bloqueado, 0);
		}

		Button button3 = findViewById(R.id.button3);
		
		if(numPokAcertados >= 6) {
			button3.setText(button3.getText()+ textoParaBoton(2));
			button3.setOnClickListener( new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Bundle b = new Bundle();
					b.putInt("nivel", 2);
					Intent intent = new Intent(IniciarActivity.this, NivelActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(b);
		    		startActivity(intent);
				}
			});
		} else {
			button3.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.bloqueado, 0);
		}

		Button button4 = findViewById(R.id.button4);

		if(numPokAcertados >= 10) {
			button4.setText(button4.getText()+ textoParaBoton(3));
			button4.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Bundle b = new Bundle();
					b.putInt("nivel", 3);
					Intent intent = new Intent(IniciarActivity.this, NivelActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(b);
					startActivity(intent);
				}
			});
		} else {
			button4.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.bloqueado, 0);
		}

		Button button5 = findViewById(R.id.button5);

		if(numPokAcertados >= 20) {
			button5.setText(button5.getText()+ textoParaBoton(4));
			button5.setOnClickListener( new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Bundle b = new Bundle();
					b.putInt("nivel", 4);
					Intent intent = new Intent(IniciarActivity.this, NivelActivity.class);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(b);
					startActivity(intent);
				}
			});
		} else {
			button5.setCompoundDrawablesWithIntrinsicBounds( 0, 0, R.drawable.bloqueado, 0);
		}
	}
	
	
	/**
	 * Builds the progress suffix from two database counts for the given level; 2 guessed out of 8
	 * gives "     2/8", where the five leading spaces separate it from the label.
	 */
	private String textoParaBoton(int nivel) {
		
		int numObjAcertPorUsuarioNivel = db.getNumeroObjetosAcertadosPorNivel(nivel);
		int numObjNivel = db.getNumeroObjetosPorNivel(nivel);

		return "     " + numObjAcertPorUsuarioNivel + "/" + numObjNivel;
	}

	@Override
	public void onDestroy() {
		try{
			super.onDestroy();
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
	
	@Override
    public void onBackPressed() {
		super.onBackPressed();
    }


}
