/*
 * Binds each device work-state entry of a list to a row that shows the entry's name and an on/off
 * status icon. BaseQuickAdapter calls convert once per visible row, passing the row's holder and
 * the ThingsModel at that position. convert writes the name into the text view and then picks an
 * image for the icon view. The image depends first on the productId held by the adapter, which
 * selects one of five mapping tables, and then on the entry's id (or, in the fallback table, its
 * name) and on whether its value is exactly "1". productId is set in the constructor and read
 * again on every bind, so all rows share it.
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
 * Uses the single row layout item_device_work_state for every position and distinguishes no view
 * types, so all per-row behaviour lives in convert.
 */
public class WorkStateAdapter extends BaseQuickAdapter<ThingsModel,BaseViewHolder> {
    private Context mContext;
    /**
     * Decides which id-to-image table convert uses. It is public and read on each bind, so
     * assigning a new value and then refreshing the list (for example with notifyDataSetChanged)
     * re-renders the rows with the new table. It must not be null, because convert unboxes it with
     * longValue before any other test.
     */
    public Long productId;

    /**
     * The list goes to the base adapter, which renders rows from it; the product id and context
     * are stored for later binds. A null productId is accepted here, but the first bind then
     * throws a NullPointerException.
     */
    public WorkStateAdapter(Context context, List<ThingsModel> data, Long productId) {
        // The row layout must contain views with the ids tvWorkState and ivWorkState, because
        // convert looks up both by id on every bind.
        super(R.layout.item_device_work_state, data);
        this.productId = productId;
        this.mContext = context;
    }

    /**
     * Called by the base adapter for each row that is shown or reused. The name is always written,
     * but the icon is written only when the entry's id or name matches a branch below. An entry
     * that matches none leaves the ImageView with the image it last held, which for a recycled row
     * is the previous entry's icon. In the id-based tables, getId and getValue are compared by
     * calling equals on the returned objects, so both must be non-null for any entry that reaches
     * those checks.
     */
    @Override
    protected void convert(BaseViewHolder helper, ThingsModel item) {

        // The name is set before any icon logic, so it appears even when no icon branch matches
        // the entry.
        helper.setText(R.id.tvWorkState, item.getName());
        TextView textView = helper.getView(R.id.tvWorkState);

        // This is the only view that changes with the entry's state; each matching branch below
        // makes a single setImageResource call on it.
        ImageView imageView = helper.getView(R.id.ivWorkState);
        // Products 136, 138 and 160 skip the nested product tests and go straight to the shared id
        // table in the final else block. Every other product falls into a chain that tests 139,
        // then 143, then 140 or 141, and finally uses the name-based table. Comparing longValue
        // results avoids comparing Long objects by reference, which for values outside the small
        // boxed cache would be false even when the numbers are equal. Example: productId 138 makes
        // this condition false, so an item with id "200011" and value "1" ends at the chushi_2_01
        // image near the end of the method.
        if (productId.longValue() != 136L && productId.longValue() != 138L
                && productId.longValue() != 160L ) {
            // Table for product 139. The id checks are separate ifs rather than else-ifs, but each
            // compares against a different literal, so at most one can match a given item. Ids
            // with no branch here, such as 200007, set no image.
            if (productId.longValue() == 139L) {
                // In every pair in this method, only a value equal to the exact string "1" selects
                // the first image. Values such as "0", "2", "true" or "1 " with a trailing space
                // all take the else path.
                if (item.getId().equals("200000")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200000_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200000_0);
                    }
                }
                if (item.getId().equals("200001")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200001_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200001_0);
                    }
                }
                if (item.getId().equals("200002")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200002_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200002_0);
                    }
                }
                if (item.getId().equals("200003")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200003_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200003_0);
                    }
                }
                if (item.getId().equals("200004")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200004_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200004_0);
                    }
                }
                if (item.getId().equals("200005")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200005_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200005_0);
                    }
                }
                if (item.getId().equals("200006")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200006_0);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200006_1);
                    }
                }
                if (item.getId().equals("200008")) {//熔断
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200006_0);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200006_1);
                    }
                }
                if (item.getId().equals("200009")) {//放电
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200009_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200009_0);
                    }
                }
                if (item.getId().equals("200010")) {//维护
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200000_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200000_0);
                    }
                }
                // Like 200010 above, this id and 200013 and 200014 reuse another id's image pair
                // (200001, 200003 and 200004). Two rows can therefore show identical icons and
                // differ only in their names.
                if (item.getId().equals("200011")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200001_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200001_0);
                    }
                }

                if (item.getId().equals("200012")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200012_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200012_0);
                    }
                }
                if (item.getId().equals("200013")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200003_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200003_0);
                    }
                }
                if (item.getId().equals("200014")) {
                    if (item.getValue().equals("1")) {
                        imageView.setImageResource(R.mipmap.icon_state_200004_1);
                    } else {
                        imageView.setImageResource(R.mipmap.icon_state_200004_0);
                    }
                }
            } else {
                // Table for product 143. Ids 200000 through 200010 use their own numbered images,
                // while 200011 to 200013 switch to separately named image sets.
                if (productId.longValue() == 143L) {
                    if (item.getId().equals("200000")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200000_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200000_0);
                        }
                    }
                    if (item.getId().equals("200001")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200001_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200001_0);
                        }
                    }
                    if (item.getId().equals("200002")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200002_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200002_0);
                        }
                    }
                    if (item.getId().equals("200003")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200003_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200003_0);
                        }
                    }
                    if (item.getId().equals("200004")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200004_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200004_0);
                        }
                    }
                    if (item.getId().equals("200005")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200005_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200005_0);
                        }
                    }
                    if (item.getId().equals("200006")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200006_0);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200006_1);
                        }
                    }
                    // Here 200008 has its own image pair, whereas the product 139 table above
                    // shows the 200006 images for this id.
                    if (item.getId().equals("200008")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200008_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200008_0);
                        }
                    }
                    if (item.getId().equals("200009")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200009_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200009_0);
                        }
                    }
                    if (item.getId().equals("200010")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200010_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200010_0);
                        }
                    }
                    // Same image pair that id 200011 gets in the shared table for products 136,
                    // 138 and 160.
                    if (item.getId().equals("200011")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.chushi_2_01);
                        } else {
                            imageView.setImageResource(R.mipmap.chushi_2_02);
                        }
                    }
                    // For product 143, 200012 and 200013 use named image sets that no other table
                    // in this method uses for those ids.
                    if (item.getId().equals("200012")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_co2_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_co2_0);
                        }
                    }
                    if (item.getId().equals("200013")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_light_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_light_0);
                        }

                    }
                } else if (productId.longValue() == 140L || productId.longValue() == 141L) {
                    // Table shared by products 140 and 141, so both products render any given
                    // entry identically. It covers ids 200000 to 200013 except 200007.
                    if (item.getId().equals("200000")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200000_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200000_0);
                        }
                    }
                    if (item.getId().equals("200001")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200001_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200001_0);
                        }
                    }
                    if (item.getId().equals("200002")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200002_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200002_0);
                        }
                    }
                    if (item.getId().equals("200003")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200003_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200003_0);
                        }
                    }
                    if (item.getId().equals("200004")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200004_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200004_0);
                        }
                    }
                    if (item.getId().equals("200005")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200005_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200005_0);
                        }
                    }
                    if (item.getId().equals("200006")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200006_0);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200006_1);
                        }
                    }
                    if (item.getId().equals("200008")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200008_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200008_0);
                        }
                    }
                    if (item.getId().equals("200009")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200009_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200009_0);
                        }
                    }
                    if (item.getId().equals("200010")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200010_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200010_0);
                        }
                    }
                    // Uses the same image pair as 200010, so rows for these two ids are told apart
                    // only by their names.
                    if (item.getId().equals("200011")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200010_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200010_0);
                        }
                    }
                    if (item.getId().equals("200012")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200012_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200012_0);
                        }
                    }
                    // Last id check for products 140 and 141. Any higher id leaves the icon as it
                    // was.
                    if (item.getId().equals("200013")) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.icon_state_200013_1);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_state_200013_0);
                        }

                    }
                } else {
                    // Fallback table for every product id not tested above, including any id this
                    // code does not list. It matches on the entry's display name instead of its
                    // id, so a name that differs in any character, including spacing, leaves the
                    // icon unset. Writing the literal first means a null name fails every test
                    // instead of throwing. getValue is called only after a name match, so a null
                    // value throws only for an entry whose name matches.
                    if ("制冷".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_zhileng_green);
                        } else {
                            imageView.setImageResource(R.mipmap.icon_200000_0);
                        }
                    }

                    // As with the id checks, the name tests are separate ifs, but every literal is
                    // different, so only one can match an item.
                    if ("化霜".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_huashaung_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_huashaung_gray);
                        }
                    }
                    if ("强制化霜".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_qiangzhishuashuang_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_qiangzhishuashuang_grey);
                        }
                    }
                    if ("风机".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_fengji_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_fengji_gray);
                        }
                    }
                    if ("化霜滴水".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_dishui_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_dishui_gray);
                        }
                    }
                    if ("停止档".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_tingzhidang_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_tingzhidang_grey);
                        }
                    }
                    if ("制热".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_jiare_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_jiare_gray);
                        }
                    }
                    if ("水泵".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_shuibeng_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_shuibeng_grey);
                        }
                    }
                    if ("冷凝".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_lengning_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_lengning_gray);
                        }
                    }
                    if ("电磁阀".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_diancifa_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_diancifa_gray);
                        }
                    }
                    // Matched as a whole string like the others, not by prefix, so a shortened or
                    // extended name gets no icon.
                    if ("化霜后风机首次开启延时".equals(item.getName())) {
                        if (item.getValue().equals("1")) {
                            imageView.setImageResource(R.mipmap.state_fengjiyanshi_green);
                        } else {
                            imageView.setImageResource(R.mipmap.state_fengjiyanshi_gray);
                        }
                    }

                }
            }

        } else {

            // Shared table for products 136, 138 and 160. It covers ids 200000 to 200012 except
            // 200007. Here 200010 reuses the 200000 images and 200011 uses its own custom pair.
            if (item.getId().equals("200000")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }
            if (item.getId().equals("200001")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200001_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200001_0);
                }
            }
            if (item.getId().equals("200002")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200002_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200002_0);
                }
            }
            if (item.getId().equals("200003")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200003_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200003_0);
                }
            }
            if (item.getId().equals("200004")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200004_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200004_0);
                }
            }
            if (item.getId().equals("200005")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200005_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200005_0);
                }
            }
            if (item.getId().equals("200006")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200006_0);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200006_1);
                }
            }
            // As in the 143 and 140/141 tables, and unlike the 139 table, 200008 has its own image
            // pair here.
            if (item.getId().equals("200008")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200008_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200008_0);
                }
            }
            if (item.getId().equals("200009")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200009_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200009_0);
                }
            }
            // This id reuses the 200000 image pair, so a 200010 row and a 200000 row with the same
            // value show the same icon.
            if (item.getId().equals("200010")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200000_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200000_0);
                }
            }

            if (item.getId().equals("200011")) {//初始化 自定义图片
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.chushi_2_01);
                } else {
                    imageView.setImageResource(R.mipmap.chushi_2_02);
                }
            }

            // Final check in the method. After it, convert returns having made at most one
            // setImageResource call for the item.
            if (item.getId().equals("200012")) {
                if (item.getValue().equals("1")) {
                    imageView.setImageResource(R.mipmap.icon_state_200012_1);
                } else {
                    imageView.setImageResource(R.mipmap.icon_state_200012_0);
                }
            }
        }
    }

}
