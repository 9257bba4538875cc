/*
 * Wraps a DocumentBuild and returns its document unchanged, without calling any build steps.
 */
package com.welretro.sdk.build;

import com.welretro.sdk.protocol.DidDocument;

/**
 * did文档指挥者
 */
public class Director {

    private DocumentBuild build;

    public Director(DocumentBuild documentBuild) {
        this.build = documentBuild;
    }

    public DidDocument buildNotService(){
        return build.build();
    }


}
