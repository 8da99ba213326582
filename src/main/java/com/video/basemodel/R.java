package com.video.basemodel;

public final class R {
  private R() {}

  public static final class color {
    public static final int base_color_000000=0x7f060032;
    public static final int base_color_33000000=0x7f060033;
    public static final int base_color_FFFFFF=0x7f060034;
    private color() {}
  }

  public static final class id {
    public static final int layout_container=0x7f0a029d;
    public static final int loading_container=0x7f0a02c1;
    public static final int loading_view=0x7f0a02c2;
    private id() {}
  }

  public static final class layout {
    public static final int base_model_common_layout=0x7f0d003a;
    private layout() {}
  }
}
