/*
 * Backs a ListView with lists it shares with its caller rather than copies. getCount, getItem and
 * getView all read the shown list, and myFilder rebuilds that same list from the full one, then
 * calls notifyDataSetChanged so the view asks again. The shown and full lists must be different
 * objects, or clearing the first also empties the source the filter reads.
 */
package com.melnolin.mesogjuhet.Krijo_tregimin;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melnolin.mesogjuhet.R;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Search list: each row shows the Albanian word beside the German one. The first list is the one
 * shown; myFilder refills it from the second, which keeps every word. The third holds the same
 * items and is only taken.
 */
public class Krijo_tregimin_listview_Adapter extends BaseAdapter {
    /**
     * Only its layout inflater is used, to build new rows.
     */
    private Activity activity;
    private ArrayList<Krijo_tregimin_name> fjalet_shfaqura;
    private ArrayList<Krijo_tregimin_name> fjalet_te_gjitha;

    public Krijo_tregimin_listview_Adapter(Activity activity, ArrayList<Krijo_tregimin_name> fjalet_shfaqura, ArrayList<Krijo_tregimin_name> fjalet_te_gjitha, ArrayList<Krijo_tregimin_name> fjalet) {
        this.activity = activity;
        this.fjalet_shfaqura = fjalet_shfaqura;
        this.fjalet_te_gjitha = fjalet_te_gjitha;
    }

    @Override
    public int getCount() {
        return fjalet_shfaqura.size();
    }

    @Override
    public Krijo_tregimin_name getItem(int position) {
        return fjalet_shfaqura.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is only refilled; a first-time row is inflated with attachToRoot false,
        // because the ListView adds it to the parent itself.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_playall_single, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.answer)).setText(getItem(position).getshqip());
        ((TextView) convertView.findViewById(R.id.ger_w)).setText(getItem(position).getgjermanisht());
        return convertView;
    }

    // An empty text shows every word again; else each word whose Albanian or German form,
    // lowercased, contains the text.
    public void myFilder(String text) {
        // text is not lowercased here, so it must arrive lowercase: "Hund" finds nothing, since
        // "hund" does not contain it, while "hund" finds the row.
        fjalet_shfaqura.clear();
        for (Krijo_tregimin_name fjala : fjalet_te_gjitha) {
            if (text.isEmpty() || fjala.getshqip().toLowerCase(Locale.getDefault()).contains(text)
                    || fjala.getgjermanisht().toLowerCase(Locale.getDefault()).contains(text)) {
                fjalet_shfaqura.add(fjala);
            }
        }
        notifyDataSetChanged();
    }
}
