/*
 * Describes a file to download by its name, URL and size. Its boxed id stays null when the empty
 * or the three-argument constructor is used.
 */
package app.download;

/**
 * 下载文件信息
 */
public class FileInfo {
    /**
     * Boxed, so an id that was never assigned reads as null rather than 0.
     */
    public Long id;
    public String name;
    public String url;
    public long size;

    public FileInfo() {
    }

    public FileInfo(Long id, String name, String url, long size) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.size = size;
    }

    public FileInfo(String name, String url, long size) {
        this.name = name;
        this.url = url;
        this.size = size;
    }

    public Long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public long getSize() {
        return size;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setName(String name) {
        this.name = name;
    }
}
