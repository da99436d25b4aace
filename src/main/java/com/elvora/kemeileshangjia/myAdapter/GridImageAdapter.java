/*
 * Shows a grid of picked media followed by one extra add tile while fewer than selectMax items are
 * picked. Clicking the add tile calls the onAddPicClickListener given to the constructor. Both
 * kinds of cell inflate the same layout, and getItemViewType tells them apart only by position.
 * onBindViewHolder either sets up the add tile or loads the item's thumbnail, duration label and
 * delete button. Deleting removes the entry from the list and sends RecyclerView change events, so
 * the add tile comes back once the grid is no longer full.
 */
package com.elvora.kemeileshangjia.myAdapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvora.kemeileshangjia.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;

import java.util.ArrayList;
import java.util.List;

public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public static final String TAG = "PictureSelector";
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;
    private LayoutInflater mInflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Once list holds this many entries the add tile is no longer counted or shown.
     */
    private int selectMax = 9;
    Context context;

    /**
     * 点击添加图片跳转
     */
    private onAddPicClickListener mOnAddPicClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Read once in the constructor. It decides whether an unedited path is loaded as a parsed Uri.
     */
    private boolean isAndroidQ;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
        isAndroidQ = SdkVersionUtils.checkedAndroid_Q();
    }

    /**
     * Neither this setter nor setList sends a change event, so the caller must notify the adapter
     * after using either.
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        // The caller's list object itself is kept, so deletions made in the grid remove entries
        // from that same list.
        this.list = list;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9 and 3 picked items this returns 4, and the last cell is the add tile.
        // With 9 picked it returns 9 and no add tile is shown.
        if (list.size() < selectMax) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.gv_filter_image, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 创建ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;
        ImageView mIvDel;
        TextView tvDuration;
        LinearLayout line1;

        public ViewHolder(View view) {
            super(view);
            mImg = view.findViewById(R.id.fiv);
            mIvDel = view.findViewById(R.id.iv_del);
            tvDuration = view.findViewById(R.id.tv_duration);
            line1 = view.findViewById(R.id.line1);
        }
    }

    private boolean isShowAddItem(int position) {
        int size = list.size() == 0 ? 0 : list.size();
        // The add tile is the cell just past the last picture. It exists only when getItemCount
        // added that extra cell.
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == TYPE_CAMERA) {
            holder.mImg.setImageResource(R.mipmap.xiangji);
            holder.mImg.setOnClickListener(view -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE hides the delete icon but keeps its space in the layout.
            holder.mIvDel.setVisibility(View.INVISIBLE);

        } else {

            holder.mIvDel.setVisibility(View.VISIBLE);
            holder.mIvDel.setOnClickListener(view -> {
                // The position is read at click time because earlier deletions shift items, so the
                // position passed to this bind can be stale.
                int index = holder.getAdapterPosition();
                // 这里有时会返回-1造成数据下标越界
                if (index != RecyclerView.NO_POSITION && list.size() > index) {
                    list.remove(index);
                    notifyItemRemoved(index);
                    // With selectMax 9 and a full grid, deleting one item leaves 8. The add tile
                    // then appears at position 8 and must be announced as inserted.
                    if (list.size() == selectMax - 1) notifyItemInserted(list.size());//原已选满，删除后末尾出现添加按钮
                    // Rebinds the cells from the removed index onward so they refresh for their
                    // shifted positions.
                    notifyItemRangeChanged(index, list.size());
                    if (mItemDeleteClickListener != null) {
                        // Called after the list has already changed. It receives the index the
                        // item was removed from.
                        mItemDeleteClickListener.onItemDeleteClick(index);
                    }
                }
            });
            LocalMedia media = list.get(position);
            // With no path nothing more is bound, and only the delete button set above is active.
            if (media == null || TextUtils.isEmpty(media.getPath())) {
                return;
            }
            int mimeType = media.getChooseModel();
            final String path;
            // Path precedence: an edited copy that was not compressed uses the cut path, any
            // compressed copy uses the compress path, and otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();

            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();

            } else {
                // 原图
                path = media.getPath();
            }
            long duration = media.getDuration();
            // The label shows for video MIME types, and the audio branch below forces it visible
            // as well.
            holder.tvDuration.setVisibility(PictureMimeType.isHasVideo(media.getMimeType())
                    ? View.VISIBLE : View.GONE);
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.tvDuration.setVisibility(View.VISIBLE);
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_audio, 0, 0, 0);
            } else {
                holder.tvDuration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.picture_icon_video, 0, 0, 0);
            }
            holder.tvDuration.setText(DateUtils.formatDurationTime(duration));
            // Audio items get a fixed placeholder instead of a Glide load.
            if (mimeType == PictureMimeType.ofAudio()) {
                holder.mImg.setImageResource(R.drawable.picture_audio_placeholder);
            } else {
                // On Android Q an original path is parsed into a Uri before loading. Edited or
                // compressed files are loaded from their plain path string.
                Glide.with(holder.itemView.getContext())
                        .load(isAndroidQ && !media.isCut() && !media.isCompressed() ? Uri.parse(path) : path)
                        .centerCrop()
                        .placeholder(R.color.gray_f6)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.mImg);
            }
            // The click listener is attached only if one was set before this bind, so holders
            // bound earlier have no item click.
            if (mItemClickListener != null) {
                holder.itemView.setOnClickListener(v -> {
                    int adapterPosition = holder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                });
            }
        }
    }

    protected OnItemClickListener mItemClickListener;

    protected OnItemDeleteClickListener mItemDeleteClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public interface OnItemDeleteClickListener {
        void onItemDeleteClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setOnItemDeleteClickListener(OnItemDeleteClickListener l) {
        this.mItemDeleteClickListener = l;
    }

}
