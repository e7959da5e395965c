/*
 * Carries an old and a new tag for a temporary directory. It passes both to the writer as
 * alternating key and value strings and supplies no binary attachment.
 */
package com.zentaria.communication.ndata;

import com.zentaria.util.f.a;
import com.zentaria.util.f.e;

/**
 * 将临时目录的标签从旧标签改为新标签
 */
public class NRetagTempDir extends NFileTransfer {
    public String newTag, oldTag;

    public NRetagTempDir() {
    }

    public NRetagTempDir(String oldTag, String newTag) {
        this.oldTag = oldTag;
        this.newTag = newTag;
    }

    @Override
    public void toXAML(e writer) {
        writer.a("NRetagTempDir", new String[]{"OldTag", this.oldTag, "NewTag", this.newTag});
    }

    @Override
    public a getBinaryAttachment() {
        return null;
    }
}
