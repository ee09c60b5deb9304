/*
 * Holds the data for one generic list row: text fields (title, busType, id, value, desc), a
 * payload of any type T, a main and a sub image, and text styling for the title, value and desc
 * through ContentDesc. Each image can be given as a local resource int, a URL, or both, with an
 * optional ImageSize. There is no logic: setters store what they are given and getters hand back
 * the same references, so callers fill an entity before passing it on. Layout switches such as the
 * gap, line and shape values are public fields, read and written directly without accessors.
 */
package com.syvivex.welfare.common.bean;

import java.util.Map;

//分类、分组、详情status 列表通用实体
public class GeneralEntity<T> {
    private String title;          //名称
    private String busType;       //模块类型
    private String id;
    private String value;
    private String desc;
    /**
     * Payload of the caller's chosen type; nothing here checks or converts it, and it stays null
     * until setExtra is called.
     */
    private T extra;

    /**
     * An int field defaults to 0, so an entity with no local image set reports 0 here; the
     * resource and URL fields are independent and both can be set at once.
     */
    private int imageRes;//本地资源id
    private String imageUrl;
    private ImageSize imageSize;

    public boolean showLogoTitleGapOne;
    /**
     * Only this flag starts as true; every other show flag starts false until a caller sets it.
     */
    public boolean showLogoTitleGapTwo=true;
    public boolean showTitleDescOne;

    public boolean showLeftLine;
    public boolean showBottomLine;
    public boolean showTopGap;
    public boolean showBottomGap;
    /**
     * Each ContentDesc field stays null until its setter runs, so the title, value and desc text
     * can carry no styling at all.
     */
    private ContentDesc descDes;

    private ContentDesc titleDes;

    private ContentDesc valueDes;

    /**
     * Second image with its own resource, URL and size, kept apart from the main image and with
     * the same defaults (0, null, null).
     */
    private int subImageRes;
    private String subImageUrl;
    private ImageSize subImageSize;

    public int shapeType;
    /**
     * Starts at -1 rather than Java's default 0, so a margin that was never assigned can be told
     * apart from one set to zero.
     */
    public int margin = -1;

    private String url;

    public ImageSize getImageSize() {
        return imageSize;
    }


    /**
     * Stores the reference without copying it, so later changes to the same ImageSize object show
     * through this entity.
     */
    public void setImageSize(ImageSize imageSize) {
        this.imageSize = imageSize;
    }

    public ImageSize getSubImageSize() {
        return subImageSize;
    }

    public void setSubImageSize(ImageSize subImageSize) {
        this.subImageSize = subImageSize;
    }


    public void setImageUrl(String imageUrl){
        this.imageUrl = imageUrl;
    }

    public String getImageUrl(){
        return imageUrl;
    }


    public String getSubImageUrl() {
        return subImageUrl;
    }

    public void setSubImageUrl(String subImageUrl) {
        this.subImageUrl = subImageUrl;
    }

    public ContentDesc getTitleDes() {
        return titleDes;
    }

    public void setTitleDes(ContentDesc titleDes) {
        this.titleDes = titleDes;
    }

    public ContentDesc getDescDes() {
        return descDes;
    }

    public void setDescDes(ContentDesc descDes) {
        this.descDes = descDes;
    }


    public ContentDesc getValueDes() {
        return valueDes;
    }

    public void setValueDes(ContentDesc valueDes) {
        this.valueDes = valueDes;
    }

    public void setImageRes(int res){
        imageRes = res;
    }

    public int getImageRes(){
        return imageRes;
    }

    public int getSubImageRes() {
        return subImageRes;
    }

    public void setSubImageRes(int subImageRes) {
        this.subImageRes = subImageRes;
    }

    public String getTitle() {
        return title;
    }

    public String getBusType() {
        return busType;
    }

    public String getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public T getExtra() {
        return extra;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBusType(String busType) {
        this.busType = busType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExtra(T extra) {
        this.extra = extra;
    }

    /**
     * Width and height for an image plus four public corner values; the corners default to 0 and
     * are set directly, while width and height come from the constructor and can be changed
     * through the setters.
     */
    public static class ImageSize{
        private int width;
        private int height;

        public int leftTopCorner;
        public int leftBottomCorner;
        public int rightTopCorner;
        public int rightBottomCorner;

        public ImageSize(int width,int height){
            this.width = width;
            this.height = height;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * Styling for one piece of text: a colour int, bold and show-key flags, key and keyReplace
     * strings, and a map from String to Integer; it only holds these values and applies none of
     * them itself.
     */
    public static class ContentDesc{
        private int color;
        private String keyReplace;
        private String key;
        private boolean showBold;
        private boolean showKey;
        private Map<String,Integer> keyMap;

        public Map<String, Integer> getKeyMap() {
            return keyMap;
        }

        /**
         * Keeps the caller's map object itself, so edits made to that map later are seen through
         * getKeyMap.
         */
        public void setKeyMap(Map<String, Integer> keyMap) {
            this.keyMap = keyMap;
        }

        public int getColor() {
            return color;
        }

        public String getKey() {
            return key;
        }

        public String getKeyReplace() {
            return keyReplace;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setKeyReplace(String keyReplace) {
            this.keyReplace = keyReplace;
        }

        public boolean isShowBold() {
            return showBold;
        }

        public void setShowBold(boolean showBold) {
            this.showBold = showBold;
        }

        public boolean isShowKey() {
            return showKey;
        }

        public void setShowKey(boolean showKey) {
            this.showKey = showKey;
        }
    }
}
