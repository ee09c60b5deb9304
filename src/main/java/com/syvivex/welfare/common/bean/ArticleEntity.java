/*
 * Data holder for one article; a single class serves banners, news and notices, told apart by
 * articleType compared as text.
 */
package com.syvivex.welfare.common.bean;

/**
 * articleType: "1" banner, "2" news, "3" notice.
 */
public class ArticleEntity {
    private String id;
    private String title;
    private String content;
    /**
     * imageUrl and skipUrl are unchecked strings; either may be null or empty, so test before
     * loading the image or following the link.
     */
    private String imageUrl;
    private String skipUrl;
    private String articleType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkipUrl() {
        return skipUrl;
    }

    public void setSkipUrl(String skipUrl) {
        this.skipUrl = skipUrl;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }
}
