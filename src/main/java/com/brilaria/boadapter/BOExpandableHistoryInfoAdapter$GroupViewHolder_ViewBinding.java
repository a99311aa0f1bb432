/*
 * Connects the four views of a group row to a GroupViewHolder. The constructor finds each view by
 * resource ID in the inflated row, and unbind() clears them once and throws if it is called again.
 */
package com.brilaria.boadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilaria.ax1traderClient.R;

public class BOExpandableHistoryInfoAdapter$GroupViewHolder_ViewBinding implements Unbinder {
    private BOExpandableHistoryInfoAdapter.GroupViewHolder target;

    public BOExpandableHistoryInfoAdapter$GroupViewHolder_ViewBinding(BOExpandableHistoryInfoAdapter.GroupViewHolder target, View source) {
        this.target = target;

        target.txtContractName = Utils.findRequiredViewAsType(source, R.id.txt_contract_name, "field 'txtContractName'", TextView.class);
        target.imgOrderSide = Utils.findRequiredViewAsType(source, R.id.img_order_side, "field 'imgOrderSide'", ImageView.class);
        // The holder's txtAmount field is filled from the txt_payout view, not from an
        // amount-named ID.
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txt_payout, "field 'txtAmount'", TextView.class);
        target.txtTimeToExpire = Utils.findRequiredViewAsType(source, R.id.txt_time_to_expire, "field 'txtTimeToExpire'", TextView.class);
    }

    @Override
    public void unbind() {
        BOExpandableHistoryInfoAdapter.GroupViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // This is cleared first so that a repeated unbind() hits the exception above.
        this.target = null;

        target.txtContractName = null;
        target.imgOrderSide = null;
        target.txtAmount = null;
        target.txtTimeToExpire = null;
    }
}
