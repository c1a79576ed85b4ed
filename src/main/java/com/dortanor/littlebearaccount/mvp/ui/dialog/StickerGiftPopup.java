/*
 * Shows a centered popup listing FurnitureSortResponse items, with their names shown, in a single
 * horizontally scrolling row, plus a cancel view that closes it.
 */
package com.dortanor.littlebearaccount.mvp.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.CenterPopupView;
import com.dortanor.littlebearaccount.R;
import com.dortanor.littlebearaccount.mvp.model.entity.response.FurnitureSortResponse;
import com.dortanor.littlebearaccount.mvp.ui.adapter.StickerDetailsAdapter;

import java.util.ArrayList;
import java.util.List;

public class StickerGiftPopup extends CenterPopupView {
    private Context context;
    private List<FurnitureSortResponse> listData=new ArrayList<>();
    private StickerDetailsAdapter stickerDetailsAdapter;

    public StickerGiftPopup(Context context, List<FurnitureSortResponse> listData){
        super(context);
        this.context=context;
        // Copies the items into the popup's own list, so later changes to the caller's list do not
        // reach the adapter; a null list throws here.
        this.listData.clear();
        this.listData.addAll(listData);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        RecyclerView gridView=findViewById(R.id.rv_list_view);
        stickerDetailsAdapter=new StickerDetailsAdapter();
        stickerDetailsAdapter.setShowName(true);
        // A GridLayoutManager with one span and horizontal orientation lays out all items in one
        // row that scrolls sideways.
        gridView.setLayoutManager(new GridLayoutManager(context,1,RecyclerView.HORIZONTAL,false));
        gridView.setAdapter(stickerDetailsAdapter);
        stickerDetailsAdapter.setData(listData);

        findViewById(R.id.popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });



    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_sticker_gift_view;
    }
}
