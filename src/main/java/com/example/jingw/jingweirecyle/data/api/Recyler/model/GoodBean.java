/*
 * Data holder for a paged goods response: a result flag, a code, a message, an int total and a
 * list of goods. Each goods entry has an id, a name, a point value and a list of resource URLs.
 */
package com.example.jingw.jingweirecyle.data.api.Recyler.model;

import java.util.List;

/**
 * 商品分页列表
 */
public class GoodBean {

    private boolean result;
    private String code;
    private String msg;
    private int total;
    /**
     * The list fields are null until set, and no empty default is created.
     */
    private List<ContentBean> content;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ContentBean> getContent() {
        return content;
    }

    public void setContent(List<ContentBean> content) {
        this.content = content;
    }

    public static class ContentBean {

        /**
         * The int fields Id and Point default to 0 when they are never set.
         */
        private int Id;
        private String Name;
        private int Point;
        private List<ResourcesBean> Resources;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public List<ResourcesBean> getResources() {
            return Resources;
        }

        public void setResources(List<ResourcesBean> Resources) {
            this.Resources = Resources;
        }

        /**
         * Each resource holds only a URL string, and a goods entry's list can hold any number of
         * them.
         */
        public static class ResourcesBean {

            private String ResourceUrl;

            public String getResourceUrl() {
                return ResourceUrl;
            }

            public void setResourceUrl(String ResourceUrl) {
                this.ResourceUrl = ResourceUrl;
            }
        }
    }
}
