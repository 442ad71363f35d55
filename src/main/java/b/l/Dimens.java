/*
 * Holds int constants for compat buttons, notification layout, fast scrolling and item drag/swipe.
 * Values rise in declaration order. There is no state and no methods, and the class is final.
 */
package b.l;

public final class Dimens {
    public static final int compat_button_inset_horizontal_material = 0x7f070052;
    public static final int compat_button_inset_vertical_material = 0x7f070053;
    public static final int compat_button_padding_horizontal_material = 0x7f070054;
    public static final int compat_button_padding_vertical_material = 0x7f070055;
    public static final int compat_control_corner_material = 0x7f070056;
    public static final int compat_notification_large_icon_max_height = 0x7f070057;
    public static final int compat_notification_large_icon_max_width = 0x7f070058;
    /**
     * These three fields are blank finals, so unlike the others they are not compile-time
     * constants. Other classes read them at run time, after this class initializes, and cannot use
     * them as case labels or annotation values.
     */
    public static final int fastscroll_default_thickness;
    public static final int fastscroll_margin;
    public static final int fastscroll_minimum_range;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070091;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070092;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f070093;
    public static final int notification_action_icon_size = 0x7f0700c4;
    public static final int notification_action_text_size = 0x7f0700c5;
    public static final int notification_big_circle_margin = 0x7f0700c6;
    public static final int notification_content_margin_start = 0x7f0700c7;
    public static final int notification_large_icon_height = 0x7f0700c8;
    public static final int notification_large_icon_width = 0x7f0700c9;
    public static final int notification_main_column_padding_top = 0x7f0700ca;
    public static final int notification_media_narrow_margin = 0x7f0700cb;
    public static final int notification_right_icon_size = 0x7f0700cc;
    public static final int notification_right_side_padding_top = 0x7f0700cd;
    public static final int notification_small_icon_background_padding = 0x7f0700ce;
    public static final int notification_small_icon_size_as_large = 0x7f0700cf;
    public static final int notification_subtext_size = 0x7f0700d0;
    public static final int notification_top_pad = 0x7f0700d1;
    public static final int notification_top_pad_large_text = 0x7f0700d2;

    static {
        // Each blank final must be assigned exactly once in this block, or compilation fails.
        // These assignments keep the ascending order: 0x7f070087 to 0x7f070089 sit between
        // compat_notification_large_icon_max_width (0x7f070058) and
        // item_touch_helper_max_drag_scroll_per_frame (0x7f070091).
        fastscroll_default_thickness = 0x7f070087;
        fastscroll_margin = 0x7f070088;
        fastscroll_minimum_range = 0x7f070089;
    }
}
