/*
 * Shows Letter items in a RecyclerView with two row kinds: section headers (type 0) for letters
 * whose isSection() is true, and data-bound message rows (type 1) for all others. Message rows set
 * their Letter on the binding and load a head image with Glide. Clicks on message rows go to
 * clickListener with the current adapter position. Section rows consume touches and ask the parent
 * not to intercept them.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.fentavex.business.R;
import com.fentavex.business.bean.Letter;
import com.fentavex.business.callback.ClickListenerHolder;
import com.fentavex.business.callback.OnItemClickListener;
import com.fentavex.business.databinding.ItemMessageBinding;
import com.fentavex.business.network.Backend;

public class LetterAdapter extends BaseListAdapter<Letter, RecyclerView.ViewHolder> implements ClickListenerHolder.ClickListener {

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a section header and type 1 a message row; onCreateViewHolder switches on
        // these two values.
        return getItem(position).isSection() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new SectionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.section_message, parent, false));
            // default sits before case 1 and falls through to it, so any unknown type also builds
            // a message row.
            default:
            case 1:
                ItemMessageBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_message, parent, false);
                return new LetterViewHolder(parent.getContext(), binding);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Base binding runs for every holder; only message rows then receive their letter.
        super.onBindViewHolder(holder, position);
        if (holder instanceof LetterViewHolder) {
            Letter letter = items.get(position);
            ((LetterViewHolder) holder).bind(letter);
        }
    }

    protected LetterAdapter() {
        super(null);
    }


    protected class SectionViewHolder extends RecyclerView.ViewHolder {

        public SectionViewHolder(View itemView) {
            super(itemView);
            itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // 阻止父视图拦截触摸事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    // Returning true consumes the whole gesture, so section headers never produce
                    // clicks.
                    return true;
                }
            });
        }
    }

    protected class LetterViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemMessageBinding binding;

        public LetterViewHolder(Context context, ItemMessageBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that arrive before clickListener is set are dropped.
                    if (clickListener != null) {
                        clickListener.onItemClick(v, LetterViewHolder.this.getAdapterPosition());
                    }
                }
            });
        }

        public void bind(Letter letter) {
            binding.setLetter(letter);
            // The URL is Backend.url's base plus the letter's head-image path; centerCrop fills
            // the image view, cropping the overflow.
            Glide.with(context).load(Backend.url("http://media.example") + letter.getHeadImg()).centerCrop().into(binding.typeImage);
        }
    }

    public interface OnLetterClickListener extends OnItemClickListener {

    }

}
