/*
 * Gathers shared values: activity request codes, extra keys, server addresses and font file names.
 */
package com.pelnerex.animal.photoframe.utility;

public class Constant {


    public static String STARTAPP = "YOUR_STARTAPP_APP_ID";


    /**
     * The request codes are distinct so a result handler can tell which request returned.
     */
    public final static int PICK_IMAGE_REQUEST = 100;
    public final static int CAPTURE_IMAGE_REQUEST = 102;
    public final static int REQ_TEXT_BITMAP = 103;
    public final static int REQ_FRAME_CODE = 104;
    public final static int EXIT_CODE = 105;
    /**
     * Keys used to pass an image path and an orientation between screens.
     */
    public final static String IMG_PATH = "img_path";
    public final static String ORIENTATION = "orientation";
    public static String SERVER_NAME = "http://frames.example/cdg/appmanager/";
    public static String FOLDER_NAME = "animal_frames";
    /**
     * These addresses are joined once at class load, so reassigning SERVER_NAME or FOLDER_NAME
     * later leaves them unchanged.
     */
    public static String app_web_overlay_url = SERVER_NAME + "overlay/";
    public static String app_web_stickers_url = SERVER_NAME + "stickers/";
    public static String app_web_url = SERVER_NAME + "new_api.php?api_key=YOUR_API_KEY&key=applist&id=37";
    public static String app_template_url = SERVER_NAME + "filelist.php?api_key=YOUR_API_KEY&folder_name=" + FOLDER_NAME;
    public static String app_web_image_url = SERVER_NAME + "uploads/";
    /**
     * FOLDER_NAME is both a query value in app_template_url and a path segment here.
     */
    public static String app_template_image_url = SERVER_NAME + FOLDER_NAME + "/";

    public static String[] text_style = {"font_1.ttf", "font_2.ttf", "font_3.ttf"};
    public static boolean isDebug = true;

}
