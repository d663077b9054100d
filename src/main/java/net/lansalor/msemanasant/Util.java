/*
 * Holds the game's fixed content as parallel tables. An object id counts from 1 and picks a name
 * string. Each level lists its ids in grid order, while the sound table is looked up by level and
 * grid position rather than by id. The tables have to stay aligned, so a new object needs a name
 * entry, a slot in a level and the matching sound.
 */
package net.lansalor.msemanasant;

/**
 * The game's data. Object id N names objetosNombres[N-1]; each level holds 8 object ids in grid
 * order, and sonidos[n][p] is the sound of the object at position p of level n.
 */
public class Util {

	/**
	 * Name string per object, at index id minus one: id 1 gives R.string.perro and id 40 gives
	 * R.string.martillo, so 40 objects in all.
	 */
	public static final int[] objetosNombres = new int[] {
			R.string.perro, R.string.gato, R.string.vaca, R.string.oveja,
			R.string.caballo, R.string.gallo, R.string.pato, R.string.cerdo,
			R.string.tigre, R.string.lobo, R.string.lechuza, R.string.rana,
			R.string.abeja, R.string.grillo, R.string.elefante, R.string.mono,
			R.string.burro, R.string.cabra, R.string.ballena, R.string.serpiente,
			R.string.cuervo, R.string.paloma, R.string.mosquito, R.string.foca,
			R.string.campana, R.string.tambor, R.string.trompeta, R.string.guitarra,
			R.string.piano, R.string.arpa, R.string.flauta, R.string.maracas,
			R.string.reloj, R.string.timbre, R.string.tren, R.string.moto,
			R.string.barco, R.string.sirena, R.string.trueno, R.string.martillo };

	/**
	 * Each level takes a block of eight consecutive ids, so level index n holds ids 8n+1 to 8n+8;
	 * index 1, for example, holds 9 to 16.
	 */
	public static final int[] ids_objetos_lv1 = new int[] { 1, 2, 3, 4, 5, 6, 7, 8 };
	public static final int[] ids_objetos_lv2 = new int[] { 9, 10, 11, 12, 13, 14, 15, 16 };
	public static final int[] ids_objetos_lv3 = new int[] { 17, 18, 19, 20, 21, 22, 23, 24 };
	public static final int[] ids_objetos_lv4 = new int[] { 25, 26, 27, 28, 29, 30, 31, 32 };
	public static final int[] ids_objetos_lv5 = new int[] { 33, 34, 35, 36, 37, 38, 39, 40 };

	/**
	 * Indexed from 0, which is the value the tests send in the "nivel" extra; five levels.
	 */
	public static final int[][] niveles = new int[][] { ids_objetos_lv1, ids_objetos_lv2,
			ids_objetos_lv3, ids_objetos_lv4, ids_objetos_lv5 };

	/**
	 * Because the ids run in order, sonidos[n][p] is the sound of object id 8n+p+1. For example,
	 * sonidos[2][5] is R.raw.paloma for id 22, and objetosNombres[21] is R.string.paloma.
	 */
	public static final int[][] sonidos = new int[][] {
			{ R.raw.perro, R.raw.gato, R.raw.vaca, R.raw.oveja,
					R.raw.caballo, R.raw.gallo, R.raw.pato, R.raw.cerdo },
			{ R.raw.tigre, R.raw.lobo, R.raw.lechuza, R.raw.rana,
					R.raw.abeja, R.raw.grillo, R.raw.elefante, R.raw.mono },
			{ R.raw.burro, R.raw.cabra, R.raw.ballena, R.raw.serpiente,
					R.raw.cuervo, R.raw.paloma, R.raw.mosquito, R.raw.foca },
			{ R.raw.campana, R.raw.tambor, R.raw.trompeta, R.raw.guitarra,
					R.raw.piano, R.raw.arpa, R.raw.flauta, R.raw.maracas },
			{ R.raw.reloj, R.raw.timbre, R.raw.tren, R.raw.moto,
					R.raw.barco, R.raw.sirena, R.raw.trueno, R.raw.martillo } };

}
