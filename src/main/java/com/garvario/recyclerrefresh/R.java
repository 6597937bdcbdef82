package com.garvario.recyclerrefresh;

public final class R {
	public static final class attr {
		public static final int indicator = 2130903210;
		public static final int indicator_color = 2130903211;
		public static final int layoutManager = 2130903223;
		public static final int reverseLayout = 2130903359;
		public static final int spanCount = 2130903377;
		public static final int stackFromEnd = 2130903383;
	}
	public static final class color {
		public static final int color_1 = 2131034192;
		public static final int color_2 = 2131034193;
		public static final int color_3 = 2131034195;
		public static final int color_4 = 2131034199;
	}
	public static final class dimen {
		public static final int item_touch_helper_max_drag_scroll_per_frame = 2131099777;
		public static final int item_touch_helper_swipe_escape_max_velocity = 2131099778;
		public static final int item_touch_helper_swipe_escape_velocity = 2131099779;
	}
	public static final class id {
		public static final int dataBinding = 2131230835;
		public static final int item_touch_helper_previous_elevation = 2131230970;
		public static final int onAttachStateChangeListener = 2131231040;
		public static final int onDateChanged = 2131231041;
		public static final int textWatcher = 2131231191;
	}
	public static final class styleable {
		public static final int[] AVLoadingIndicatorView = { 2130903210, 2130903211 };
		public static final int AVLoadingIndicatorView_indicator = 0;
		public static final int AVLoadingIndicatorView_indicator_color = 1;
		public static final int[] RecyclerView = { 16842948, 16842993, 2130903223, 2130903359, 2130903377, 2130903383 };
		public static final int RecyclerView_android_descendantFocusability = 1;
		public static final int RecyclerView_android_orientation = 0;
		public static final int RecyclerView_layoutManager = 2;
		public static final int RecyclerView_reverseLayout = 3;
		public static final int RecyclerView_spanCount = 4;
		public static final int RecyclerView_stackFromEnd = 5;
	}
}
