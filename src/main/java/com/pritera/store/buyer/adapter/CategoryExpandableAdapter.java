/*
 * Feeds an ExpandableListView with a two-level category tree. Each top-level Category is a group,
 * and its childs list supplies the rows beneath it. The adapter keeps one selected group and one
 * selected child in fields. Row clicks and selectCategory change them, call notifyDataSetChanged
 * so every visible row repaints its highlight, and report the pair through
 * OnCategoryChangeListener. The adapter also drives expansion itself by calling expandGroup and
 * collapseGroup on the list passed to its constructor. selectCategory iterates categories, so
 * setData must run before it.
 */
package com.pritera.store.buyer.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pritera.store.buyer.R;
import com.pritera.store.buyer.model.Category;
import com.pritera.store.buyer.util.TintUtils;

import java.util.List;

public class CategoryExpandableAdapter extends BaseExpandableListAdapter {

    private List<Category> categories;
    /**
     * Group whose row is painted white; getGroupView compares it with equals, so it need not be
     * the same instance as the list entry.
     */
    private Category selectedGroup;
    /**
     * Child whose text is marked selected and drawn white; null means no child is highlighted, as
     * for a group with no childs.
     */
    private Category selectedChild;
    /**
     * Kept so click handlers and selectCategory can expand or collapse groups themselves.
     */
    private ExpandableListView listView;
    private LayoutInflater inflater;
    private Context context;

    /**
     * Receives the group and child after each selection change; the child is null when the group
     * has no childs.
     */
    public interface OnCategoryChangeListener {
        void onSelectionChanged(Category group, Category child);
    }

    private OnCategoryChangeListener listener;

    public CategoryExpandableAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        this.listView = listView;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setListener(OnCategoryChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Finds the loaded group whose id matches category.id, makes it the selected group and expands
     * it with animation. With a listener set, it also selects that group's first child (or null
     * when it has none), reports the pair and redraws. Matching is by id only, so a Category
     * object from elsewhere works if its id is present; with no match nothing changes. Example:
     * with group ids 3, 7, 9 and category.id 7, group position 1 expands.
     */
    public void selectCategory(Category category) {
        for (Category item : categories) {
            if (item.id == category.id) {
                selectedGroup = item;
                // indexOf gives the group position expandGroup needs; item came from this list, so
                // it is found.
                listView.expandGroup(categories.indexOf(item), true);
                if (listener != null) {
                    if (item.childs != null && item.childs.size() > 0) {
                        selectedChild = item.childs.get(0);
                    } else {
                        selectedChild = null;
                    }
                    listener.onSelectionChanged(item, selectedChild);
                    notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Replaces the whole tree and both selections at once; the selections are not checked against
     * the new list.
     */
    public void setData(List<Category> categories, Category selectedGroup,
                        Category selectedChild) {
        this.categories = categories;
        this.selectedGroup = selectedGroup;
        this.selectedChild = selectedChild;
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Yields null instead of failing when no data is loaded or the group has no childs.
        return categories == null ? null :
                categories.get(groupPosition).childs == null
                        || categories.get(groupPosition).childs.isEmpty() ? null :
                        categories.get(groupPosition).childs.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // hasStableIds returns true, so the child's own id serves as its stable id.
        return categories.get(groupPosition).childs.get(childPosition).id;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                             View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        // Inflates only when the list has no row to recycle; a recycled row carries its holder in
        // its tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_list_category_child, parent, false);
            childViewHolder = new ChildViewHolder(convertView);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        final Category category = categories.get(groupPosition).childs.get(childPosition);
        // Shows the divider only under the last child of a group. With three childs, positions 0
        // and 1 hide it and position 2 shows it. INVISIBLE keeps the row height unchanged.
        childViewHolder.divider.setVisibility(
                childPosition == categories.get(groupPosition).childs.size() - 1 ?
                        View.VISIBLE : View.INVISIBLE);
        childViewHolder.titleText.setText(category.categoryName);
        // The selected state drives the tinted background set below, and the text colour is set to
        // match: white on the selected child, dark grey otherwise.
        if (selectedChild != null && selectedChild.equals(category)) {
            childViewHolder.titleText.setSelected(true);
        } else {
            childViewHolder.titleText.setSelected(false);
        }
        TintUtils.setBackgroundTintedSelected(childViewHolder.titleText, context,
                R.color.selecttor_nomal_color);
        childViewHolder.titleText.setTextColor(
                selectedChild != null && selectedChild.equals(category) ?
                        Color.parseColor("#FFFFFF") : Color.parseColor("#333333"));
        // A fresh listener is set on every bind, so a recycled row never keeps the category
        // captured for an earlier position.
        childViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clicking the child that is already selected does nothing; otherwise both
                // selections move to this row before the redraw and the callback.
                if (selectedChild != category) {
                    selectedGroup = categories.get(groupPosition);
                    selectedChild = category;
                    notifyDataSetChanged();
                    if (null != listener) {
                        listener.onSelectionChanged(categories.get(groupPosition), category);
                    }
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return categories == null ? 0 :
                categories.get(groupPosition).childs == null
                        || categories.get(groupPosition).childs.isEmpty() ? 0 :
                        categories.get(groupPosition).childs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return categories == null ? null : categories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return categories == null ? 0 : categories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is the category id, which the stable-id contract relies on.
        return categories.get(groupPosition).id;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView,
                             ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_list_category_parent, parent, false);
            groupViewHolder = new GroupViewHolder(convertView);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // The first group hides its top line, so no separator appears above the list.
        groupViewHolder.topLine.setVisibility(groupPosition == 0 ? View.GONE : View.VISIBLE);
        final Category category = categories.get(groupPosition);
        groupViewHolder.titleText.setText(category.categoryName);
        // Only a group whose name equals this exact literal shows the discount icon.
        if ("折扣".equals(category.categoryName)) {
            groupViewHolder.discountIcon.setVisibility(View.VISIBLE);
        } else {
            groupViewHolder.discountIcon.setVisibility(View.GONE);
        }
        // The selected group gets a white background; the others keep a light grey one.
        groupViewHolder.rootLayout.setBackgroundColor(
                selectedGroup != null && selectedGroup.equals(category) ?
                        Color.parseColor("#FFFFFF") : Color.parseColor("#F6F6F6"));
        // The arrow image is set only for groups that have children.
        if (category.childs == null || category.childs.size() == 0) {
            groupViewHolder.arrowIcon.setVisibility(View.GONE);
        } else {
            groupViewHolder.arrowIcon.setVisibility(View.VISIBLE);
            // isExpanded comes from the list, so the arrow points up for an open group and down
            // for a closed one.
            groupViewHolder.arrowIcon.setImageResource(
                    isExpanded ? R.mipmap.c_general_upward_gray : R.mipmap.c_general_down_gray);
        }
        // Tapping a group toggles it and selects it. isExpanded is the value captured when the row
        // was bound, and the next bind refreshes it.
        groupViewHolder.rootLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                selectedGroup = category;
                if (isExpanded) {
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition, true);
                }
                // The first-child default and the redraw happen only when a listener is set;
                // without one, only selectedGroup and the expansion change here.
                if (listener != null) {
                    if (category.childs != null && category.childs.size() > 0) {
                        selectedChild = category.childs.get(0);
                    } else {
                        selectedChild = null;
                    }
                    listener.onSelectionChanged(category, selectedChild);
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Caches the group row's subviews, so findViewById runs once per inflated row.
     */
    class GroupViewHolder {

        private View topLine;
        private LinearLayout rootLayout;
        private TextView titleText;
        private ImageView arrowIcon;
        private ImageView discountIcon;

        private GroupViewHolder(View view) {
            rootLayout = (LinearLayout) view.findViewById(R.id.parentRootLayout);
            titleText = (TextView) view.findViewById(R.id.parentText);
            arrowIcon = (ImageView) view.findViewById(R.id.parentArrow);
            discountIcon = (ImageView) view.findViewById(R.id.zhekou);
            topLine = view.findViewById(R.id.lineTop);
        }
    }

    private class ChildViewHolder {

        private View divider;
        private LinearLayout rootLayout;
        private TextView titleText;

        private ChildViewHolder(View view) {
            rootLayout = (LinearLayout) view.findViewById(R.id.childRootLayout);
            titleText = (TextView) view.findViewById(R.id.childText);
            divider = view.findViewById(R.id.line);
        }
    }
}
