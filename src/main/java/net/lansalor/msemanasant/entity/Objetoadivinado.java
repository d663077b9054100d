/*
 * Holds one table row: its row id, the object id and the adivinado value. The constructor fills
 * all three through the setters, and each can later be read or replaced.
 */
package net.lansalor.msemanasant.entity;

public class Objetoadivinado {

	private int ID;
	private int objeto;
	private int adivinado;

	public Objetoadivinado(int ID, int objeto, int adivinado) {
		this.setID(ID);
		this.setObjeto(objeto);
		this.setAdivinado(adivinado);
	}

	public int getID() {
		return ID;
	}

	public void setID(int iD) {
		ID = iD;
	}

	public int getAdivinado() {
		return adivinado;
	}

	public void setAdivinado(int adivinado) {
		this.adivinado = adivinado;
	}

	public int getObjeto() {
		return objeto;
	}

	public void setObjeto(int objeto) {
		this.objeto = objeto;
	}

}
