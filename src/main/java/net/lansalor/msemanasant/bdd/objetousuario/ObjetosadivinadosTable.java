/*
 * Table name and the ordered column array that DBAdapter's cursor queries pass as their
 * projection.
 */
package net.lansalor.msemanasant.bdd.objetousuario;

public class ObjetosadivinadosTable implements ObjetosadivinadosColumns {

	/**
	 * Table name
	 */
	public static final String TABLE_NAME = "objetosadivinados";
	/**
	 * Columns
	 */
	public static final String[] COLS = new String[] { _ID, OBJETO, ADIVINADO };

}
