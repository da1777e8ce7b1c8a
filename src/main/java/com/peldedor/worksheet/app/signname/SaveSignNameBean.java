/*
 * Result holder pairing a success flag with an image name and path, all public and set only by the
 * constructor.
 */
package com.peldedor.worksheet.app.signname;

public class SaveSignNameBean {
    public boolean isSucess;
    public String imgName;
    public String imgPath;

    public SaveSignNameBean(boolean isSucess, String imgName, String imgPath) {
        this.isSucess = isSucess;
        this.imgName = imgName;
        this.imgPath = imgPath;
    }
}
