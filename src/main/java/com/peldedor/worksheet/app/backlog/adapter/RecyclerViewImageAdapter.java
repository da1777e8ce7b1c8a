/*
 * Shows Picture items as image rows with a title and an optional delete button. Each bound row
 * loads its image twice with Glide: once into the ImageView with a placeholder, and once as a
 * 600×400 bitmap whose Base64 text is stored back on the Picture. Tapping the image forwards to
 * the view-click listener. Tapping delete asks for confirmation, then removes the picture from the
 * list, refreshes all rows and passes it to the INotify callback.
 */
package com.peldedor.worksheet.app.backlog.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.peldedor.worksheet.R;
import com.peldedor.worksheet.common.INotify;
import com.peldedor.worksheet.common.listener.OnClickListener;
import com.peldedor.worksheet.common.listener.OnViewClickListener;
import com.peldedor.worksheet.common.model.Picture;
import com.peldedor.worksheet.utils.Base64BitmapUtil;

import java.util.List;

public class RecyclerViewImageAdapter extends RecyclerView.Adapter<RecyclerViewImageAdapter.UriViewHolder> {

    private Context context;
    private List<Picture> list;
    private LayoutInflater inflater;
    private OnViewClickListener<Picture> onViewClickListener;
    /**
     * Read at bind time only, so after setCanDelete rows already on screen keep their old button
     * state until they are bound again.
     */
    private boolean canDelete = true;

    @Override
    public UriViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UriViewHolder(inflater.inflate(R.layout.item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(UriViewHolder holder, int position) {
        // The listeners below capture this Picture object, so a later click acts on it even if its
        // position has changed.
        final Picture picture = list.get(position);

        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.app_loading);
        Glide.with(context).load(picture.getUrl()).apply(options).into(holder.img);

        RequestOptions options1 = new RequestOptions();
        // This second load only fills the Picture's Base64 field; it is set asynchronously when
        // Glide delivers the bitmap, so the field stays unset for pictures whose row has not been
        // bound and loaded.
        options1.override(600, 400);
        Glide.with(context).asBitmap().load(picture.getUrl()).apply(options1).into(new SimpleTarget<Bitmap>(600, 400) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (resource != null) {
                    picture.setBase64(Base64BitmapUtil.bitmapToBase64(resource));
                }
            }

        });
        holder.txt1.setText(picture.getTitle());
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onViewClickListener != null) {
                    onViewClickListener.onClick(view, picture);
                }
            }
        });
        if (canDelete) {
            holder.imgDelete.setVisibility(View.VISIBLE);
        } else {
            holder.imgDelete.setVisibility(View.GONE);
        }
        holder.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAlert(new OnClickListener() {
                    @Override
                    public void onClick(Object data, int which) {
                        // showAlert forwards only position 0, the single "确定" button, so this
                        // branch runs on confirmation.
                        if (which == 0) {
                            // Removed by object, not by position, from the very list passed to the
                            // constructor, so the caller's list shrinks as well.
                            list.remove(picture);
                            // A full refresh rather than an item removal, so every visible row
                            // rebinds and starts its two image loads again.
                            notifyDataSetChanged();
                            if (iNotify != null) {
                                iNotify.notify(picture);
                            }
                        }
                    }
                });

            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnViewClickListener(OnViewClickListener onViewClickListener) {
        this.onViewClickListener = onViewClickListener;
    }


    public RecyclerViewImageAdapter(Context context, List<Picture> list) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.list = list;
    }

    static class UriViewHolder extends RecyclerView.ViewHolder {

        ImageView img, imgDelete;
        TextView txt1;


        UriViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img = (ImageView) itemView.findViewById(R.id.img);
            imgDelete = (ImageView) itemView.findViewById(R.id.img_delete);
            txt1 = (TextView) itemView.findViewById(R.id.txt1);
        }

    }

    private INotify iNotify;

    public void setiNotify(INotify iNotify) {
        this.iNotify = iNotify;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    protected void showAlert(final OnClickListener listener) {
        // Dialog titled "提示" with a "取消" cancel button and one other button "确定"; only a choice at
        // position 0 reaches the listener.
        AlertView alertView = new AlertView("提示", "确定删除？", "取消", new String[]{"确定"}, null, context, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    if (listener != null) {
                        listener.onClick(o, position);
                    }
                }
            }
        });
        alertView.show();
    }

}
