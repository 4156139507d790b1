/*
 * Gives each array resource an int ID; Resources.getStringArray, getIntArray or obtainTypedArray
 * resolve the array's contents from that ID at runtime, so no size or element is fixed in this
 * class.
 */
package com.drameto.mobile;

/**
 * The 42 IDs fill 0x7f0e0000 through 0x7f0e0029 with no gap, but fields are listed by name, so
 * reading down does not follow ID order: birds is entry 0 while changdu, listed next, is entry 9.
 */
public final class R$array {
    public static final int birds=0x7f0e0000;
    public static final int changdu=0x7f0e0009;
    public static final int color_fxq_model=0x7f0e000b;
    public static final int colors=0x7f0e0008;
    public static final int colors_fxq=0x7f0e000e;
    public static final int eleven=0x7f0e0024;
    public static final int enght=0x7f0e0021;
    public static final int fifteen=0x7f0e0028;
    public static final int fivf=0x7f0e001e;
    public static final int four=0x7f0e001d;
    public static final int fourteen=0x7f0e0027;
    public static final int gender=0x7f0e000a;
    public static final int historys=0x7f0e0001;
    public static final int hobbys=0x7f0e0004;
    public static final int jobs=0x7f0e0003;
    public static final int juandu=0x7f0e000c;
    public static final int nine=0x7f0e0022;
    /**
     * The sixteen counting-word entries take consecutive IDs in counting order, from one at
     * 0x7f0e001a to sixteen at 0x7f0e0029, so eleven is 0x1a + 10 = 0x24.
     */
    public static final int one=0x7f0e001a;
    public static final int others=0x7f0e0005;
    public static final int seven=0x7f0e0020;
    public static final int six=0x7f0e001f;
    public static final int sixteen=0x7f0e0029;
    public static final int sort_book=0x7f0e0010;
    public static final int sorts=0x7f0e0006;
    public static final int str_arry_faxingtedian=0x7f0e0015;
    public static final int str_arry_fengge=0x7f0e0013;
    public static final int str_arry_fenggebiaoqian=0x7f0e0016;
    public static final int str_arry_fenggetedian=0x7f0e0014;
    public static final int str_arry_midousehaotuijian=0x7f0e0018;
    public static final int str_arry_ranfajianyi=0x7f0e0017;
    public static final int str_arry_txt_daibiaomingxing=0x7f0e0019;
    public static final int str_id_colors=0x7f0e0012;
    public static final int str_str_colors=0x7f0e0011;
    public static final int styles=0x7f0e0007;
    public static final int styles_upload=0x7f0e000d;
    public static final int ten=0x7f0e0023;
    public static final int thirteen=0x7f0e0026;
    public static final int three=0x7f0e001c;
    public static final int times=0x7f0e0002;
    public static final int twelve=0x7f0e0025;
    public static final int two=0x7f0e001b;
    public static final int waimai_history=0x7f0e000f;
}
