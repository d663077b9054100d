/*
 * Fills the level grid with one cell per object of the chosen level. A cell shows the object's
 * name when the database marks it guessed and "??" otherwise, always over the same small button
 * image. It reads the guess state through the static NivelActivity.db, so that adapter must be
 * open before the grid is drawn.
 */
package net.lansalor.msemanasant;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class ItemAdapter extends BaseAdapter {
    private static Context context;
    private int nivel;

    public ItemAdapter(Context c, int nivel) {
        context = c;
        this.nivel = nivel;
    }


    @Override
    public int getCount() {
        // The cell count comes from Util.niveles, while getView takes ids from the level's id
        // table, so position must be valid in both.
        return Util.niveles[nivel].length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v;
        if (convertView == null) {

            LayoutInflater li = (LayoutInflater)
                    context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            v = li.inflate(R.layout.item, null);

        } else {

            v = convertView;
        }

        int[] ids = new int[]{};
        // nivel must be 0 to 4; for any other value ids stays empty and ids[position] throws
        // ArrayIndexOutOfBoundsException.
        switch(nivel) {
            case 0 : {ids = Util.ids_objetos_lv1; break;}
            case 1 : {ids = Util.ids_objetos_lv2; break;}
            case 2 : {ids = Util.ids_objetos_lv3; break;}
            case 3 : {ids = Util.ids_objetos_lv4; break;}
            case 4 : {ids = Util.ids_objetos_lv5; break;}
        }

        int idObjetoActual = ids[position];
        boolean acertado = NivelActivity.db.isObjetoAdivinado(idObjetoActual);

        Typeface tf = Typeface.createFromAsset(v.getContext().getAssets(), "fonts/fr-bold.ttf");

        TextView tv = v.findViewById(R.id.grid_item_label);
        tv.setTypeface(tf);

        if(!acertado) {
            tv.setText("??");
        } else {
            // Object ids are 1-based while objetosNombres is 0-based, so id 1 reads the first
            // name.
            tv.setText(v.getContext().getString(Util.objetosNombres[idObjetoActual-1]));
        }

        ImageView iv = v.findViewById(R.id.grid_item_image);

        iv.setImageResource(R.drawable.botonsmall);

        return v;
    }
}
