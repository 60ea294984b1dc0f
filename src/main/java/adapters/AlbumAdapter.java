/*
 * Shows the album's saved pictures in a RecyclerView grid, one cell per path in the list it is
 * given. Each cell's view is itself the ImageView. Glide loads the picture from the path, and a
 * tap starts ImageShareActivity with that path as the image_uri extra. The list is held, not
 * copied, so the activity must notify the adapter after changing it.
 */
package adapters;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramerel.birthday.ImageShareActivity;
import com.bramerel.birthday.MyAlbumActivity;
import com.bramerel.birthday.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * The album grid: one saved picture a cell; tapping a cell opens it on the share screen.
 */
public final class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {
    public final MyAlbumActivity activity;
    public final ArrayList<String> imagePaths;

    public AlbumAdapter(MyAlbumActivity activity, ArrayList<String> imagePaths) {
        this.activity = activity;
        this.imagePaths = imagePaths;
    }

    @Override
    public final int getItemCount() {
        return imagePaths.size();
    }

    @Override
    public final AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlbumViewHolder(activity.getLayoutInflater().inflate(R.layout.layout_albumitem, parent, false));
    }

    @Override
    public final void onBindViewHolder(AlbumViewHolder holder, int position) {
        // The path is final so the click listener can capture it. A recycled holder gets a new
        // listener on each bind, so a tap opens the picture the cell shows.
        final String path = imagePaths.get(position);
        Glide.with(activity).load(path).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // A delete on the share screen comes back to the album, which reloads in onResume.
                Intent intent = new Intent(activity, ImageShareActivity.class);
                intent.putExtra("image_uri", path);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * One cell of the grid.
     */
    public static final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            // This cast holds only while layout_albumitem's root view is an ImageView.
            this.imageView = (ImageView) itemView;
        }
    }
}
