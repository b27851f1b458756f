/*
 * Shows service icons and a trailing "add" entry in one RecyclerView, choosing the row layout from
 * each item's isAddButton flag. Icon taps rewrite the check state of every item in the shared
 * list, update the single selected position, report it to the listener and redraw all rows. The
 * add entry only forwards its taps to onAddClicked. Icon images come from a backend address plus
 * the item's image path, while the add entry loads a local file with caching turned off.
 */
package com.fentavex.business.adapter;

import android.content.Context;
import android.binding.BindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fentavex.business.R;
import com.fentavex.business.bean.ServiceIcon;
import com.fentavex.business.databinding.ItemAddButtonBinding;
import com.fentavex.business.databinding.ItemServiceIconBinding;
import com.fentavex.business.network.Backend;

import java.util.List;

public class ServiceIconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Shared with the caller, and the check states are stored on these items, so bind reads
   * selection from the items and not from the adapter.
   */
  private List<ServiceIcon> icons;
  private OnItemClickListener listener;
  /**
   * Adapter position of the checked icon, or -1 when none is checked.
   */
  private int selectedPosition = -1;
  /**
   * When false, taps on icons change no selection.
   */
  private boolean selectable = true;

  public interface OnItemClickListener {
    void onItemSelected(int position);

    void onAddClicked();
  }

  public ServiceIconAdapter(List<ServiceIcon> icons, OnItemClickListener listener) {
    this.icons = icons;
    this.listener = listener;
  }

  public void setSelectable(boolean selectable) {
    this.selectable = selectable;
  }

  @Override
  public int getItemCount() {
    return icons.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Type 1 marks the add entry and 0 an icon; onCreateViewHolder and onBindViewHolder branch on
    // these same numbers.
    return icons.get(position).isAddButton() ? 1 : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder vh;
    if (viewType == 1) {
      ItemAddButtonBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.item_add_button, parent, false);
      vh = new AddButtonHolder(binding, parent.getContext());
    } else {
      ItemServiceIconBinding binding = BindingUtil.inflate(LayoutInflater.from(parent.getContext()),
          R.layout.item_service_icon, parent, false);
      vh = new IconHolder(binding, parent.getContext());
    }
    return vh;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // The cast holds because onCreateViewHolder built the holder for this same view type.
    if (getItemViewType(position) == 0) {
      ((IconHolder) holder).bind(icons.get(position));
    } else {
      ((AddButtonHolder) holder).bind(icons.get(position));
    }
  }

  protected class IconHolder extends RecyclerView.ViewHolder {
    private ItemServiceIconBinding binding;
    private Context context;

    public IconHolder(ItemServiceIconBinding binding, Context context) {
      super(binding.getRoot());
      this.binding = binding;
      this.context = context;
      binding.getRoot().setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View v) {
          if (!selectable) {
            return;
          }
          // Check states: 0 = none, 1 = checked, 2 = dimmed (another icon is checked)
          if (selectedPosition == getAdapterPosition()) {
            for (ServiceIcon icon : icons) {
              icon.setCheckState(0);
            }
            selectedPosition = -1;
          } else {
            // Any other tap checks the tapped icon and dims all others; for example, with three
            // icons and none selected, tapping index 1 gives states 2, 1, 2 and selectedPosition
            // 1.
            for (int i = 0; i < icons.size(); i++) {
              if (getAdapterPosition() == i) {
                // A tapped icon that is in state 1 without being selectedPosition is unchecked,
                // and selectedPosition keeps its old value.
                if (icons.get(i).getCheckState() == 1) {
                  icons.get(i).setCheckState(0);
                } else {
                  icons.get(i).setCheckState(1);
                  selectedPosition = getAdapterPosition();
                }
              } else {
                icons.get(i).setCheckState(2);
              }
            }
          }
          // The listener receives the new position or -1, and the full refresh is needed because
          // every row's state may have changed.
          listener.onItemSelected(selectedPosition);
          notifyDataSetChanged();
        }
      });
    }

    public void bind(ServiceIcon icon) {
      Glide.with(context).load(Backend.url("http://203.0.113.10:8082/pet") + icon.getImg())
          .dontAnimate()
          .into(binding.icon);
      // State 1 shows the check mark, state 2 shows the dimming overlay, and any other value hides
      // both.
      if (icon.getCheckState() == 1) {
        binding.check.setVisibility(View.VISIBLE);
        binding.foreground.setVisibility(View.GONE);
      } else if (icon.getCheckState() == 2) {
        binding.check.setVisibility(View.GONE);
        binding.foreground.setVisibility(View.VISIBLE);
      } else {
        binding.check.setVisibility(View.GONE);
        binding.foreground.setVisibility(View.GONE);
      }
    }
  }

  protected class AddButtonHolder extends RecyclerView.ViewHolder {
    private ItemAddButtonBinding binding;
    private Context context;

    public AddButtonHolder(ItemAddButtonBinding binding, Context context) {
      super(binding.getRoot());
      this.binding = binding;
      this.context = context;
      this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onAddClicked();
        }
      });
    }

    public void bind(ServiceIcon icon) {
      // Skipping both the disk and memory cache makes a replaced file at the same path show its
      // new content; the add drawable appears while loading and on failure.
      Glide.with(context).load(icon.getImgFile())
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .skipMemoryCache(true)
          .placeholder(R.drawable.ic_service_add)
          .error(R.drawable.ic_service_add)
          .into(binding.logoImage);
    }
  }
}
