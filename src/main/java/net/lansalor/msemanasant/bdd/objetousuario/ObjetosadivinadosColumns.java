/*
 * Column names of the guessed-objects table, with _id inherited from BaseColumns.
 */
package net.lansalor.msemanasant.bdd.objetousuario;

import android.provider.BaseColumns;

public interface ObjetosadivinadosColumns extends BaseColumns {

	public static final String OBJETO = "objeto";
	public static final String ADIVINADO = "adivinado";

}
