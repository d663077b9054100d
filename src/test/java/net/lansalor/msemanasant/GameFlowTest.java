/*
 * Drives the screens under Robolectric the way a user would. Each test starts an activity from an
 * intent, clicks a view, reads the intent that click started and often starts that one in turn.
 * Screens are checked only through their views, toasts and intent extras. Progress is seeded
 * straight through DBAdapter, and a screen is opened again after seeding so it reads the new rows.
 * The controllers from start are collected and torn down after every test.
 */
package net.lansalor.msemanasant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lansalor.msemanasant.bdd.DBAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test goes from screen to screen through the intents the activities start.
 */
@RunWith(RobolectricTestRunner.class)
public class GameFlowTest {

	/**
	 * Filled by start, emptied of life by destroy after each test, so no activity outlives the
	 * test that made it.
	 */
	private final List<ActivityController<?>> controllers = new ArrayList<ActivityController<?>>();

	@After
	public void destroy() {
		for (ActivityController<?> c : controllers) {
			// Steps each activity through pause, stop and destroy in lifecycle order; its
			// onDestroy runs only here.
			c.pause().stop().destroy();
		}
	}

	/** Starts the activity that the intent names, as Android would. */
	private Activity start(Intent intent) throws Exception {
		// Resolves the target class from the intent's component, as the system would. An intent
		// with no component throws a NullPointerException here.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, resume and makes the activity visible, so the returned
		// activity has its layout inflated and its listeners set.
		ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
		controllers.add(c);
		return c.get();
	}

	private Activity open(Class<? extends Activity> cls, int nivel, int posicion) throws Exception {
		// Both extras go on every intent, so callers pass 0 where a screen has no level or
		// position.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
		intent.putExtra("nivel", nivel);
		intent.putExtra("posicion", posicion);
		return start(intent);
	}

	/** Clicks the view and returns the intent it started, or null. */
	private static Intent click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Takes the next intent from the shadow's queue. Null means the click started nothing,
		// which is how the tests spot a locked level or a rejected answer.
		return shadowOf(a).getNextStartedActivity();
	}

	private static void guess(int... ids) {
		// A separate adapter, not bound as a service: its context is set by hand and onCreate is
		// called directly. Screens opened afterwards see the rows it wrote.
		DBAdapter db = new DBAdapter();
		db.context = RuntimeEnvironment.getApplication();
		db.onCreate();
		for (int id : ids) {
			db.insertObjetoadivinado(id, 1);
		}
		// Closed before any screen opens its own adapter.
		db.onDestroy();
	}

	private static String label(Activity nivel, int position) {
		GridView grid = nivel.findViewById(R.id.gridView1);
		// Asks the adapter for a new cell with no recycled view, so the label is what the grid
		// would draw at that position.
		View v = grid.getAdapter().getView(position, null, grid);
		return ((TextView) v.findViewById(R.id.grid_item_label)).getText().toString();
	}

	@Test
	public void startOpensMainMenuThroughTheManifest() throws Exception {
		// The launch intent comes from the manifest's launcher entry, so this checks that
		// MainActivity is the entry point.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("net.lansalor.msemanasant");
		Activity main = start(launch);
		assertTrue(main instanceof MainActivity);
		assertEquals(IniciarActivity.class.getName(),
				click(main, R.id.buttonJugar).getComponent().getClassName());
		assertEquals(EstadisticasActivity.class.getName(),
				click(main, R.id.buttonEstadisticas).getComponent().getClassName());
	}

	@Test
	public void levelPickerOpensLevelsByGuessedObjects() throws Exception {
		Activity iniciar = open(IniciarActivity.class, 0, 0);
		// With nothing guessed, level 1 is open and shows its count as "0/8".
		assertEquals("Nivel 1     0/8", ((Button) iniciar.findViewById(R.id.button1)).getText().toString());
		Button locked = iniciar.findViewById(R.id.button2);
		assertEquals("Nivel 2", locked.getText().toString());
		// Index 2 is the right-hand compound drawable; the locked level carries an icon there, and
		// clicking it starts nothing.
		assertTrue(locked.getCompoundDrawables()[2] != null);
		assertNull(click(iniciar, R.id.button2));
		assertEquals(0, click(iniciar, R.id.button1).getIntExtra("nivel", -1));
		assertEquals(MainActivity.class.getName(),
				click(iniciar, R.id.imageButtonBackIniciar).getComponent().getClassName());

		// With 3 of the 8 level-1 objects guessed, level 2 opens (nivel 1) while level 3 stays
		// locked.
		guess(1, 2, 3);
		// Opened again because the picker reads progress when it is created.
		iniciar = open(IniciarActivity.class, 0, 0);
		assertEquals("Nivel 1     3/8", ((Button) iniciar.findViewById(R.id.button1)).getText().toString());
		Intent nivel2 = click(iniciar, R.id.button2);
		assertEquals(NivelActivity.class.getName(), nivel2.getComponent().getClassName());
		assertEquals(1, nivel2.getIntExtra("nivel", -1));
		assertNull(click(iniciar, R.id.button3));
	}

	@Test
	public void levelGridShowsGuessedNamesAndOpensObjects() throws Exception {
		// Id 10 sits at position 1 of level index 1, so only that cell shows its name and cell 0
		// shows "??".
		guess(10);
		Activity nivel = open(NivelActivity.class, 1, 0);
		GridView grid = nivel.findViewById(R.id.gridView1);
		assertEquals(8, grid.getAdapter().getCount());
		assertEquals("??", label(nivel, 0));
		assertEquals("Lobo", label(nivel, 1));
		// The level screen places a banner view into adViewContainer as it is created.
		assertTrue(((FrameLayout) nivel.findViewById(R.id.adViewContainer)).getChildAt(0)
				instanceof com.facebook.ads.AdView);

		// The item listener fires even with a null view; position 3 becomes the "posicion" extra,
		// next to the same "nivel".
		grid.performItemClick(null, 3, 0);
		Intent objeto = shadowOf(nivel).getNextStartedActivity();
		assertEquals(ObjetoActivity.class.getName(), objeto.getComponent().getClassName());
		assertEquals(1, objeto.getIntExtra("nivel", -1));
		assertEquals(3, objeto.getIntExtra("posicion", -1));
		assertEquals(IniciarActivity.class.getName(),
				click(nivel, R.id.imageButtonBackNivel).getComponent().getClassName());
	}

	@Test
	public void tappingTheImagePlaysTheObjectsOwnSound() throws Exception {
		Activity objeto = open(ObjetoActivity.class, 2, 5);
		objeto.findViewById(R.id.imageViewObjetoGrande).performClick();
		// The sound pool is a static field of ObjetoActivity. The second check shows that the
		// position, not only the level, picks the clip.
		assertTrue(shadowOf(ObjetoActivity.sp).wasResourcePlayed(Util.sonidos[2][5]));
		assertFalse(shadowOf(ObjetoActivity.sp).wasResourcePlayed(Util.sonidos[2][4]));
	}

	@Test
	public void answeringStoresTheObjectAndReturnsToTheGrid() throws Exception {
		// Built outside start, so destroy does not reach it; it is torn down by hand below.
		ActivityController<NivelActivity> anterior = Robolectric.buildActivity(NivelActivity.class,
				new Intent().putExtra("nivel", 0)).setup();
		((GridView) anterior.get().findViewById(R.id.gridView1)).performItemClick(null, 1, 0);
		Activity objeto = start(shadowOf(anterior.get()).getNextStartedActivity());
		EditText input = objeto.findViewById(R.id.editText1);
		// A wrong word and an empty answer each show the incorrect toast and start no screen.
		for (String wrong : new String[] { "perro", "" }) {
			input.setText(wrong);
			assertNull(click(objeto, R.id.buttonPokemonAceptar));
			assertEquals(objeto.getString(R.string.respuestaIncorrecta), ShadowToast.getTextOfLatestToast());
		}
		// A leading space, mixed case and a trailing period are still accepted.
		input.setText(" gAto.");
		Intent back = click(objeto, R.id.buttonPokemonAceptar);
		assertEquals(objeto.getString(R.string.respuestaCorrecta), ShadowToast.getTextOfLatestToast());
		assertEquals(NivelActivity.class.getName(), back.getComponent().getClassName());
		assertEquals(0, back.getIntExtra("nivel", -1));
		Activity nivel = start(back);
		// CLEAR_TOP finishes the old grid only after the new one is created.
		anterior.pause().stop().destroy();
		// Back on the grid, the answered cell now shows the name.
		assertEquals("Gato", label(nivel, 1));

		// Opening an object that is already guessed hides the answer field and shows the name.
		objeto = open(ObjetoActivity.class, 0, 1);
		assertEquals(View.INVISIBLE, objeto.findViewById(R.id.editText1).getVisibility());
		assertEquals("Gato", ((TextView) objeto.findViewById(R.id.textViewNombrePokemon)).getText().toString());
		assertEquals(0, click(objeto, R.id.imageButtonBackPokemon).getIntExtra("nivel", -1));
	}

	@Test
	public void statisticsCountGuessedOfAllNames() throws Exception {
		Activity estadisticas = open(EstadisticasActivity.class, 0, 0);
		TextView numero = estadisticas.findViewById(R.id.textViewPokemonsDesbloqueadosNumero);
		assertEquals("0 / 40", numero.getText().toString());
		// Ids 4 and 17 belong to different levels and both count toward the total of all 40 names.
		guess(4, 17);
		estadisticas = open(EstadisticasActivity.class, 0, 0);
		numero = estadisticas.findViewById(R.id.textViewPokemonsDesbloqueadosNumero);
		assertEquals("2 / 40", numero.getText().toString());
		assertEquals(MainActivity.class.getName(),
				click(estadisticas, R.id.imageButtonBackEstadisticas).getComponent().getClassName());
	}

	@Test
	public void progressIsKeptForANewAdapter() {
		// Rows written by one adapter survive its onDestroy. They are read both by a new
		// hand-built adapter and by the adapter started as a service.
		guess(7);
		DBAdapter db = new DBAdapter();
		db.context = RuntimeEnvironment.getApplication();
		db.onCreate();
		assertTrue(db.isObjetoAdivinado(7));
		assertEquals(1, db.getAllObjetoadivinado().size());
		db.onDestroy();
		// setupService runs the service's onCreate. LocalBinder.getService returns that service,
		// which is then queried like the hand-built adapter.
		DBAdapter servicio = ((DBAdapter.LocalBinder) Robolectric.setupService(DBAdapter.class)
				.onBind(null)).getService();
		assertTrue(servicio.isObjetoAdivinado(7));
		servicio.onDestroy();
	}

}
