/*
 * Binds each ThingsModel row of a device run-status list to a label and a status icon in
 * item_device_run_status. BaseQuickAdapter calls convert once per bound row. convert writes the
 * name, clears the icon, then picks an icon from one of five branches chosen by productId:
 * id-keyed tables for products 136/138/160, 139, 140/141 and 143, and a match on the state name
 * for every other product. Each check maps a value of "1" to one icon and any other value to its
 * partner. The public productId is the only state read across binds.
 */
package com.iot.potelectric.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iot.potelectric.R;
import com.iot.potelectric.reponsitory.model.ThingsModel;

import java.util.List;

/**
 * Nothing is cached per row: every rebind reruns the whole lookup from the item's current id, name
 * and value, so refreshing the list is enough to update the icons.
 */
public class WorkRunStatusAdapter extends BaseQuickAdapter<ThingsModel, BaseViewHolder> {

    private Context mContext;

    /**
     * convert reads this on every bind, so a new value applies to rows bound after it is set, e.g.
     * after notifyDataSetChanged. It must be non-null because each product comparison unboxes it.
     */
    public Long productId;

    /**
     * The list becomes the adapter's row data. productId fixes which icon branch convert takes
     * until the field is reassigned.
     */
    public WorkRunStatusAdapter(Context context, List<ThingsModel> data, Long productId) {
        // BaseQuickAdapter inflates this layout for each row, and convert expects it to contain
        // the views tvWorkState and ivWorkState.
        super(R.layout.item_device_run_status, data);
        this.productId = productId;
        mContext = context;
    }

    /**
     * In the id tables, item id and value must be non-null, since equals is called on them. Only
     * the exact string "1" counts as on; "0", "", "true" or any other value gives the off icon. An
     * id or name with no matching check leaves the image view empty.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThingsModel item) {
        // The label is the raw name for every product. In the name-keyed branch below, the same
        // string also selects the icon.
        helper.setText(R.id.tvWorkState, item.getName());
        final TextView tvState = (TextView) helper.getView(R.id.tvWorkState);
        final ImageView imgState = (ImageView) helper.getView(R.id.ivWorkState);
        // Rows are recycled, so the icon left by a previously bound item must be cleared first.
        // Without this, an item with no matching check would keep showing another row's icon.
        imgState.setImageDrawable(null);
        tvState.setText(item.getName());
        // icon depends on the product and the state id (or name); value "1" means active
        if (productId == 136 || productId == 138 || productId == 160) {
            // This branch is reached for products 136, 138 and 160. productId is a Long compared
            // with int literals, so it is unboxed and compared by value, and a null productId
            // throws NullPointerException before any table is tried. The checks are separate ifs
            // rather than else-if, so every one is evaluated; because the ids are distinct, at
            // most one sets the icon.
            if (item.getId().equals("200000")) {
                // getValue is only read once the id has matched, so an item with an unlisted id
                // and a null value passes through without throwing.
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            if (item.getId().equals("200001")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200001_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200001_0);
                }
            }
            if (item.getId().equals("200002")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200002_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200002_0);
                }
            }
            if (item.getId().equals("200003")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200003_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200003_0);
                }
            }
            if (item.getId().equals("200004")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200004_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200004_0);
                }
            }
            if (item.getId().equals("200005")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200005_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200005_0);
                }
            }
            if (item.getId().equals("200006")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200006_0);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200006_1);
                }
            }
            // No table has a check for 200007. Such an item therefore keeps the blank icon set
            // before the branches.
            if (item.getId().equals("200008")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200008_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200008_0);
                }
            }
            if (item.getId().equals("200009")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200009_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200009_0);
                }
            }
            // In this table id 200010 shows the 200000 icon pair. Only the 140/141 and 143 tables
            // give it the icon_state_200010 images.
            if (item.getId().equals("200010")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            // This id uses the chushi_2 pair, as product 143 does for the same id; value "1" gives
            // chushi_2_01.
            if (item.getId().equals("200011")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.chushi_2_01);
                } else {
                    imgState.setImageResource(R.mipmap.chushi_2_02);
                }
            }
            if (item.getId().equals("200012")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200012_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200012_0);
                }
            }
        } else if (productId == 139){
            // Product 139 has the widest id table, covering 200000 to 200014 without 200007.
            // Several of its ids draw another id's images, so the icon alone does not tell which
            // state a row shows.
            if (item.getId().equals("200000")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            if (item.getId().equals("200001")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200001_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200001_0);
                }
            }
            if (item.getId().equals("200002")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200002_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200002_0);
                }
            }
            if (item.getId().equals("200003")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200003_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200003_0);
                }
            }
            if (item.getId().equals("200004")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200004_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200004_0);
                }
            }
            if (item.getId().equals("200005")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200005_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200005_0);
                }
            }
            if (item.getId().equals("200006")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200006_0);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200006_1);
                }
            }
            // Here 200008 shows the icon_state_200006 images rather than the icon_state_200008
            // pair used by the other id tables.
            if (item.getId().equals("200008")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200006_0);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200006_1);
                }
            }
            if (item.getId().equals("200009")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200009_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200009_0);
                }
            }
            // 200010 and 200011 draw the 200000 and 200001 pairs, and 200013 and 200014 below draw
            // the 200003 and 200004 pairs.
            if (item.getId().equals("200010")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            if (item.getId().equals("200011")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200001_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200001_0);
                }
            }
            if (item.getId().equals("200012")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200012_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200012_0);
                }
            }
            // Example: productId 139, id "200013" and value "1" pass every earlier id check
            // untouched and land here, giving icon_state_200003_1; value "0" gives
            // icon_state_200003_0.
            if (item.getId().equals("200013")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200003_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200003_0);
                }
            }
            // 200014 appears only in this table. Under any other product, an item with this id
            // gets no icon.
            if (item.getId().equals("200014")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200004_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200004_0);
                }
            }
        }else if (productId == 140 || productId == 141){
        // Products 140 and 141 share this table. It is the only one using the icon_state_200013
        // images, and with 143 the only one using icon_state_200010.
        if (item.getId().equals("200000")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200000_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200000_0);
            }
        }
        if (item.getId().equals("200001")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200001_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200001_0);
            }
        }
        if (item.getId().equals("200002")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200002_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200002_0);
            }
        }
        if (item.getId().equals("200003")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200003_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200003_0);
            }
        }
        if (item.getId().equals("200004")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200004_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200004_0);
            }
        }
        if (item.getId().equals("200005")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200005_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200005_0);
            }
        }
        if (item.getId().equals("200006")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200006_0);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200006_1);
            }
        }
        if (item.getId().equals("200008")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200008_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200008_0);
            }
        }
        if (item.getId().equals("200009")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200009_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200009_0);
            }
        }
        if (item.getId().equals("200010")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200010_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200010_0);
            }
        }
        // Here 200011 reuses the icon_state_200010 pair, so for these products 200010 and 200011
        // rows look the same.
        if (item.getId().equals("200011")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200010_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200010_0);
            }
        }
        if (item.getId().equals("200012")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200012_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200012_0);
            }
        }
        if (item.getId().equals("200013")) {
            if (item.getValue().equals("1")) {
                imgState.setImageResource(R.mipmap.icon_state_200013_1);
            } else {
                imgState.setImageResource(R.mipmap.icon_state_200013_0);
            }
        }
    }else if (productId == 143){
            // Product 143 follows the common table up to 200011, then uses images of its own for
            // the last two ids: icon_state_co2 for 200012 and icon_state_light for 200013.
            if (item.getId().equals("200000")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            if (item.getId().equals("200001")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200001_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200001_0);
                }
            }
            if (item.getId().equals("200002")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200002_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200002_0);
                }
            }
            if (item.getId().equals("200003")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200003_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200003_0);
                }
            }
            if (item.getId().equals("200004")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200004_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200004_0);
                }
            }
            if (item.getId().equals("200005")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200005_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200005_0);
                }
            }
            if (item.getId().equals("200006")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200006_0);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200006_1);
                }
            }
            if (item.getId().equals("200008")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200008_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200008_0);
                }
            }
            if (item.getId().equals("200009")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200009_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200009_0);
                }
            }
            if (item.getId().equals("200010")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_200010_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_200010_0);
                }
            }
            if (item.getId().equals("200011")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.chushi_2_01);
                } else {
                    imgState.setImageResource(R.mipmap.chushi_2_02);
                }
            }
            // Example: productId 143, id "200012" and value "1" give icon_state_co2_1, while the
            // same item under product 136 gives icon_state_200012_1.
            if (item.getId().equals("200012")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_co2_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_co2_0);
                }
            }
            if (item.getId().equals("200013")) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.icon_state_light_1);
                } else {
                    imgState.setImageResource(R.mipmap.icon_state_light_0);
                }
            }
        }else {
            // other products: icon chosen by state name
            if ("制冷".equals(item.getName())) {
                // The literal is the receiver of equals, so a null name matches nothing instead of
                // throwing. The id is never read in this branch, so it may be null here.
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_zhileng_green);
                } else {
                    // The off icon for this name comes from the icon_200000 images rather than a
                    // state_ gray or grey pair like the other names.
                    imgState.setImageResource(R.mipmap.icon_200000_0);
                }
            }
            // Names must match exactly. A name that merely contains or starts with this one, such
            // as the longer names tested below, does not trigger this check.
            if ("化霜".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_huashaung_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_huashaung_gray);
                }
            }
            if ("强制化霜".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_qiangzhishuashuang_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_qiangzhishuashuang_grey);
                }
            }
            if ("风机".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_fengji_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_fengji_gray);
                }
            }
            if ("化霜滴水".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_dishui_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_dishui_gray);
                }
            }
            if ("停止档".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_tingzhidang_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_tingzhidang_grey);
                }
            }
            if ("制热".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_jiare_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_jiare_gray);
                }
            }
            if ("水泵".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_shuibeng_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_shuibeng_grey);
                }
            }
            if ("冷凝".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_lengning_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_lengning_gray);
                }
            }
            if ("电磁阀".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_diancifa_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_diancifa_gray);
                }
            }
            // The longest name is compared whole as well. A trailing space or any other variant of
            // the text leaves the icon blank.
            if ("化霜后风机首次开启延时".equals(item.getName())) {
                if (item.getValue().equals("1")) {
                    imgState.setImageResource(R.mipmap.state_fengjiyanshi_green);
                } else {
                    imgState.setImageResource(R.mipmap.state_fengjiyanshi_gray);
                }
            }

        }
    }

}
