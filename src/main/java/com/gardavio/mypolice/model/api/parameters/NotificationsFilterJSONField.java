/*
 * Holds optional filter values for a notifications query: a time range, paging offset and limit,
 * and a status. Builder collects the values through chained setters, and build() copies them into
 * a new instance. Any value never set stays null, so a consumer can tell "not given" apart from
 * zero.
 */
package com.gardavio.mypolice.model.api.parameters;

public class NotificationsFilterJSONField {

    public static class Builder {

        /**
         * Builder fields start null, and the setters take primitives, so once a value is set it
         * cannot be cleared back to null through a setter.
         */
        public Long timeFrom = null;
        public Long timeTo = null;
        public Integer offset = null;
        public Integer limit = null;
        public String status = null;

        /**
         * Copies the builder's current values into a fresh object, so later setter calls on the
         * same builder do not change objects already built.
         */
        public NotificationsFilterJSONField build() {

            NotificationsFilterJSONField object = new NotificationsFilterJSONField();

            object.timeFrom = timeFrom;
            object.timeTo = timeTo;
            object.offset = offset;
            object.limit = limit;
            object.status = status;

            return object;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setStatus(String status) {
            this.status = status;
            return this;
        }

        public Builder setTimeFrom(long timeFrom) {
            this.timeFrom = timeFrom;
            return this;
        }

        public Builder setTimeTo(long timeTo) {
            this.timeTo = timeTo;
            return this;
        }
    }

    /**
     * These have no initializer, but as reference types they still default to null until they are
     * assigned.
     */
    public Long timeFrom;
    public Long timeTo;
    public Integer offset;
    public Integer limit;
    public String status;

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public String getStatus() {
        return status;
    }

    public Long getTimeFrom() {
        return timeFrom;
    }

    public Long getTimeTo() {
        return timeTo;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimeFrom(long timeFrom) {
        this.timeFrom = timeFrom;
    }

    public void setTimeTo(long timeTo) {
        this.timeTo = timeTo;
    }
}
