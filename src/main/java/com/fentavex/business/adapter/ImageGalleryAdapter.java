/*
 * Shows a commodity's images, with a tap action and a delete action on each image and an add tile.
 * All of these are reported through one ImageGalleryListener. Positions below the list size are
 * image rows (type 0). The position equal to the list size is the add tile (type 1), which exists
 * only while editable is false. Each holder attaches its click handlers once, when it is created,
 * and reads the position when the tap happens.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.CommodityImage;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.network.Backend;

import java.util.List;

public class ImageGalleryAdapter extends BaseListAdapter<CommodityImage, RecyclerView.ViewHolder> {

    private boolean editable;
    /**
     * Taps are reported only through this field. onBindViewHolder here does not call the base
     * bind, so the base class's row click is never wired.
     */
    private ImageGalleryListener listener;

    public ImageGalleryAdapter(List<CommodityImage> items) {
        super(items);
    }

    public interface ImageGalleryListener extends OnItemClickListener {

        void onDeleteClick(View view, int position);

        void onAddClick();
    }

    @Override
    public int getItemCount() {
        // Example: with 3 images, editable false gives 4 rows and position 3 is the add tile,
        // while editable true gives 3 rows. setEditable does not notify the RecyclerView, so the
        // count changes on the next refresh.
        return editable ? items.size() : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_image, parent, false);
            holder = new ImageHolder(parent.getContext(), view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_commodity_image_upload, parent, false);
            holder = new AddImageHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add tile has nothing to bind.
        if (getItemViewType(position) == 0) {
            ((ImageHolder) holder).bind((CommodityImage) getItem(position));
        }
    }

    public void setListener(ImageGalleryListener listener) {
        this.listener = listener;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    private class ImageHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ImageView imageView;
        private ImageView deleteButton;

        public ImageHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getAdapterPosition at tap time keeps the index right after images are
                        // deleted or added.
                        listener.onItemClick(v, getAdapterPosition());
                    }
                }
            });
            imageView = (ImageView) itemView.findViewById(R.id.image);
            deleteButton = (ImageView) itemView.findViewById(R.id.delete);
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDeleteClick(v, getAdapterPosition());
                    }
                }
            });
        }

        public void bind(CommodityImage commodityImage) {
            // Local images are loaded from their stored value as it is. Remote ones get the
            // Backend.url string in front.
            if (commodityImage.isLocalImage()) {
                Glide.with(context).load(commodityImage.getImg()).into(imageView);
            } else {
                Glide.with(context).load(Backend.url("http://api.petshop.example") + commodityImage.getImg()).into(imageView);
            }
        }
    }

    private class AddImageHolder extends RecyclerView.ViewHolder {
        public AddImageHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onAddClick();
                    }
                }
            });

        }

    }
}
