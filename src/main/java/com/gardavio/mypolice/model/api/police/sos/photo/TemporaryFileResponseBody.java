/*
 * Holds the server's reply about one temporary file: its uuid, file type, an upload-completed flag
 * and a creation time, each field tagged with its @JsonKey name. The fields are public and also
 * have getters and setters, so both routes read and change the same values.
 */
package com.gardavio.mypolice.model.api.police.sos.photo;

import com.gardavio.mypolice.JsonKey;

public class TemporaryFileResponseBody {

    @JsonKey("uuid")
    public String uuid;

    @JsonKey("fileType")
    public String fileType;

    @JsonKey("isUploadingCompleted")
    public boolean isUploadingCompleted;

    /**
     * createdAt stays a raw string; nothing here parses it.
     */
    @JsonKey("createdAt")
    public String createdAt;

    public TemporaryFileResponseBody(String uuid, String fileType, boolean isUploadingCompleted, String createdAt) {
        this.uuid = uuid;
        this.fileType = fileType;
        this.isUploadingCompleted = isUploadingCompleted;
        this.createdAt = createdAt;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFileType() {
        return fileType;
    }

    public String getUuid() {
        return uuid;
    }

    public boolean isUploadingCompleted() {
        return isUploadingCompleted;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * The setter drops the is prefix (setUploadingCompleted), while the getter keeps it as
     * isUploadingCompleted().
     */
    public void setUploadingCompleted(boolean uploadingCompleted) {
        isUploadingCompleted = uploadingCompleted;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
