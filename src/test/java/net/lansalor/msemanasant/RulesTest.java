/*
 * Checks the answer rule in ObjetoActivity.isRespuestaCorrecta and the DBAdapter queries directly.
 * One adapter is opened with a hand-set context before each test and closed after it.
 */
package net.lansalor.msemanasant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.SQLException;

import net.lansalor.msemanasant.bdd.DBAdapter;
import net.lansalor.msemanasant.bdd.objetousuario.ObjetosadivinadosColumns;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The answer rule and the DBAdapter calls that the screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private DBAdapter db;

	@Before
	public void open() {
		db = new DBAdapter();
		db.context = RuntimeEnvironment.getApplication();
		db.onCreate();
	}

	@After
	public void close() {
		db.onDestroy();
	}

	@Test
	public void answerIgnoresCaseAndPunctuationAndTakesPartsOfFiveLetters() {
		// Case, spaces and the marks ' - : . , are dropped before comparing.
		assertTrue(ObjetoActivity.isRespuestaCorrecta("La Piedad", " L'a-PIE:d.a,d"));
		// The first five letters of the name pass, four letters fail, and one letter past the name
		// fails.
		assertTrue(ObjetoActivity.isRespuestaCorrecta("Caballo", "cabal"));
		assertFalse(ObjetoActivity.isRespuestaCorrecta("Caballo", "caba"));
		assertFalse(ObjetoActivity.isRespuestaCorrecta("Caballo", "caballos"));
		assertFalse(ObjetoActivity.isRespuestaCorrecta("Caballo", ""));
		// "IAmGod" is accepted even though it is not part of the name.
		assertTrue(ObjetoActivity.isRespuestaCorrecta("Caballo", "IAmGod"));
	}

	@Test
	public void levelCountTakesEachObjectOfTheLevelOnce() {
		// The two rows for object 2 count once in its level, but the per-user total counts all
		// three rows; id 9 belongs to level index 1.
		db.insertObjetoadivinado(2, 1);
		db.insertObjetoadivinado(2, 1);
		db.insertObjetoadivinado(9, 1);
		assertEquals(1, db.getNumeroObjetosAcertadosPorNivel(0));
		assertEquals(1, db.getNumeroObjetosAcertadosPorNivel(1));
		assertEquals(3, db.getNumeroObjetosAcertadosPorUsuario());
		// Every level holds eight objects, the last level index 4 included.
		assertEquals(8, db.getNumeroObjetosPorNivel(4));
	}

	@Test
	public void rowsAreReadAndUpdatedByIdAndTheLastRowDecides() {
		long id = db.insertObjetoadivinado(5, 1);
		try {
			// An id with no row throws SQLException instead of returning an empty cursor.
			db.getCursorItem(id + 1);
			throw new AssertionError("no SQLException for a missing row");
		} catch (SQLException expected) {
		}
		Cursor c = db.getCursorItem(id);
		assertEquals(5, c.getInt(c.getColumnIndex(ObjetosadivinadosColumns.OBJETO)));
		c.close();

		// The update returns true only when a row with that id exists.
		assertTrue(db.updateObjetoadivinado((int) id, 5, 0));
		assertFalse(db.updateObjetoadivinado((int) id + 1, 5, 0));
		// Setting the flag to 0 makes the object read as not guessed. A newer row with 1 makes it
		// guessed again, and both rows stay in the table.
		assertFalse(db.isObjetoAdivinado(5));
		db.insertObjetoadivinado(5, 1);
		assertTrue(db.isObjetoAdivinado(5));
		c = db.getCursorObjetosadivinados();
		assertEquals(2, c.getCount());
		c.close();
	}

	@Test
	public void nameOfAnObjectIsReadByItsIdFromOne() {
		// Names are read by id counting from 1, so ids 1 and 40 are the two ends of the name
		// table.
		assertEquals("Perro", db.getNombreObjetoPorIdObjeto(1));
		assertEquals("Martillo", db.getNombreObjetoPorIdObjeto(40));
	}

}
