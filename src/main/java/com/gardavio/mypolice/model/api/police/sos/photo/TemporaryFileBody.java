package com.gardavio.mypolice.model.api.police.sos.photo;

/**
 * Announces a file to upload, by its MIME type.
 */
public class TemporaryFileBody {
    public String fileType;

    public TemporaryFileBody(String fileType) {
        this.fileType = fileType;
    }
}
