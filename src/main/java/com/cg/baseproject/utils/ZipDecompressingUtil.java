/*
 * Extracts each entry of a zip file into a target directory, creating folders as needed and
 * overwriting existing files. Entries are read one at a time from a single ZipInputStream, and
 * each file entry is copied through FileUtils.copy before the next is read. Both streams are
 * passed to FileUtils.closeQuietly in finally blocks, on success and on failure.
 */
package com.cg.baseproject.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压 zip
 */
public class ZipDecompressingUtil {

    private ZipDecompressingUtil() {
    }

    /**
     * 把 zipPath 解压到目录 targetDir（不存在时创建），同名文件被覆盖
     */
    public static void decompressing(String zipPath, String targetDir) throws IOException {
        File dir = new File(targetDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        ZipInputStream zis = null;
        try {
            zis = new ZipInputStream(new FileInputStream(zipPath));
            String dirPath = dir.getCanonicalPath();
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                String filePath = file.getCanonicalPath();
                // Comparing canonical paths rejects entries such as "../x" that resolve outside
                // dirPath; adding the separator stops a sibling folder like "/out2" from matching
                // "/out". The exception ends the whole extraction and leaves any files already
                // written.
                if (!filePath.equals(dirPath) && !filePath.startsWith(dirPath + File.separator)) {
                    throw new IOException("Zip entry outside target directory: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                } else {
                    // Parent folders are made here as well, because a zip can list a file without
                    // listing its directory first.
                    File parent = file.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    OutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        // ZipInputStream reports end of data at the end of the current entry, so
                        // only this entry's bytes are written to the file.
                        FileUtils.copy(zis, out);
                    } finally {
                        FileUtils.closeQuietly(out);
                    }
                }
                zis.closeEntry();
            }
        } finally {
            FileUtils.closeQuietly(zis);
        }
    }
}
