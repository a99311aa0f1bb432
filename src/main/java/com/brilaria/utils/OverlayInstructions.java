/*
 * Holds the data for one instruction entry: the View it is aligned to, an integer id, a title and
 * content text, an optional image resource id and a hide flag. The constructor sets only the view,
 * id, title and content, so the image id stays 0 and hideInstruction stays false until their
 * setters are called. Each field has a plain getter and setter with no checks, so null views or
 * strings are stored as given.
 */
package com.brilaria.utils;

import android.view.View;

public class OverlayInstructions {

    private View alignedView;
    private String title;
    private String content;
    private int imageSourceId;
    private int instructionid;
    private boolean hideInstruction=false;

    public OverlayInstructions(View alignedView, int instructionid, String title, String content){
        this.alignedView = alignedView;
        this.instructionid = instructionid;
        this.title = title;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public View getAlignedView() {
        return alignedView;
    }

    public void setAlignedView(View alignedView) {
        this.alignedView = alignedView;
    }

    public int getImageSourceId() {
        return imageSourceId;
    }

    public void setImageSourceId(int imageSourceId) {
        this.imageSourceId = imageSourceId;
    }

    public int getInstructionid() {
        return instructionid;
    }

    public void setInstructionid(int instructionid) {
        this.instructionid = instructionid;
    }

    public boolean isHideInstruction() {
        return hideInstruction;
    }

    public void setHideInstruction(boolean hideInstruction) {
        this.hideInstruction = hideInstruction;
    }
}
