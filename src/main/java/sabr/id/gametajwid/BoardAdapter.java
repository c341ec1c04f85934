package sabr.id.gametajwid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import sabr.id.gametajwid.data.model.TopBoard;

/**
 * Adapter for the ranking list. Numbering begins at 2, so position 0 shows "2.", leaving rank 1
 * for display elsewhere.
 */
public class BoardAdapter extends RecyclerView.Adapter<BoardAdapter.ViewHolder> {

    private ArrayList<TopBoard> mDataSet;

    // Provide a suitable constructor (depends on the kind of dataset)
    public BoardAdapter(ArrayList<TopBoard> myDataset) {
        // The list is kept by reference. After changing it, call a notify method so the view
        // refreshes.
        mDataSet = myDataset;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Create a new view, which defines the UI of the list item
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.list_item, viewGroup, false);

        return new ViewHolder(view);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Get element from your dataset at this position and replace the
        // contents of the view with that element
        viewHolder.getViewNama().setText(position+2+". "+mDataSet.get(position).getNama());
        // The count is shown with the word "koleksi" appended.
        viewHolder.getViewKoleksi().setText(mDataSet.get(position).getKoleksi() +" koleksi");

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    /**
     * Provide a reference to the type of views that you are using
     * (custom ViewHolder).
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvnama;
        private final TextView tvkoleksi;

        public ViewHolder(View view) {
            super(view);

            tvnama = (TextView) view.findViewById(R.id.tv_nama);
            tvkoleksi = (TextView) view.findViewById(R.id.tv_koleksi);
        }

        public TextView getViewNama() {
            return tvnama;
        }

        public TextView getViewKoleksi() {
            return tvkoleksi;
        }
    }
}
