/*
 * Shows the full-screen start menu. Each of its two buttons starts another screen with a plain
 * intent that carries no extras. The menu is not finished, so it stays on the back stack under the
 * screen it opened.
 */
package net.lansalor.msemanasant;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

/**
 * Start screen and main menu: one button opens the level picker, the other the statistics.
 */
public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, because Android throws once the
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN );
		setContentView(R.layout.activity_main);

		// The test reaches the level picker and the statistics screen only through these two
		// button ids, so renaming them in the layout breaks that test.
		Button buttonJugar = findViewById(R.id.buttonJugar);
		buttonJugar.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, IniciarActivity.class);
				startActivity(intent);
			}
		});

		Button buttonEstadisticas = findViewById(R.id.buttonEstadisticas);
		buttonEstadisticas.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, EstadisticasActivity.class);
				startActivity(intent);
			}
		});
	}

}
