/*
 * Static helpers that read, measure, copy, delete and zip local files. Stream data moves through
 * copy, which works in 8 KB chunks and flushes at the end. Each stream a method opens is closed in
 * a finally block through closeQuietly, which ignores close failures. Read and copy failures are
 * logged through Logger and returned as "" or false, while ZipFolder lets IOException reach its
 * caller.
 */
package com.cg.baseproject.utils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    private FileUtils() {
    }

    /**
     * 地址中最后一个 "/" 之后的文件名，如 "http://a/b/c.jpg" 为 "c.jpg"；null 为 ""
     */
    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        int index = path.lastIndexOf('/');
        // With no slash the whole string is returned, and a trailing slash gives "".
        return index == -1 ? path : path.substring(index + 1);
    }

    /**
     * 是否为本机上存在的文件（网络地址为 false）
     */
    public static boolean isLocalImg(String path) {
        // URLs are filtered out before the file system is touched. Only the exact lowercase
        // prefixes are recognized.
        if (StringUtils.isEmpty(path) || path.startsWith("http://") || path.startsWith("https://")) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * 文件大小（字节），不存在时为 0
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        return file.length();
    }

    /**
     * 以 UTF-8 读出文本文件的全部内容；文件不存在或读取失败时为 ""
     */
    public static String readFileContent(String path) {
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = null;
        try {
            // The text is always decoded as UTF-8, whatever the platform charset is.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
            char[] buffer = new char[8192];
            int len;
            while ((len = reader.read(buffer)) != -1) {
                builder.append(buffer, 0, len);
            }
        } catch (IOException e) {
            Logger.e("读取文件失败：" + path + "，" + e.getMessage());
            // Any content read before the failure is discarded.
            return "";
        } finally {
            closeQuietly(reader);
        }
        return builder.toString();
    }

    /**
     * 删除文件或整个目录；不存在时不做什么
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        return deleteFile(new File(path));
    }

    private static boolean deleteFile(File file) {
        if (!file.exists()) {
            return false;
        }
        // Children are deleted first because File.delete fails on a non-empty directory. Failures
        // inside the tree are ignored, and the returned value reports only whether this entry
        // itself was removed.
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * 复制文件，目标所在目录不存在时先创建；已有的目标文件被覆盖
     *
     * @return 是否成功
     */
    public static boolean copyFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        if (!src.exists() || !src.isFile()) {
            return false;
        }
        File dest = new File(destPath);
        File parent = dest.getParentFile();
        // Missing parent directories are created so that FileOutputStream can open the target.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            copy(in, out);
            return true;
        } catch (IOException e) {
            Logger.e("复制文件失败：" + srcPath + "，" + e.getMessage());
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * 把目录 srcDir 下的文件（含子目录，条目名为相对 srcDir 的路径）压缩到 zipPath。
     * 先删除已有的 zipPath；目录不存在或没有文件时不生成压缩包（zipPath 的长度为 0）
     */
    public static void ZipFolder(String srcDir, String zipPath) throws IOException {
        File zipFile = new File(zipPath);
        if (zipFile.exists()) {
            // The old archive is removed first, so a run that is skipped does not leave a stale
            // archive behind.
            zipFile.delete();
        }
        File dir = new File(srcDir);
        // hasFile searches recursively, so a tree that holds only empty directories also produces
        // no archive.
        if (!dir.exists() || !hasFile(dir)) {
            return;
        }
        File parent = zipFile.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        ZipOutputStream zos = null;
        try {
            zos = new ZipOutputStream(new FileOutputStream(zipFile));
            // A plain file given as srcDir becomes a single entry named after that file.
            if (dir.isFile()) {
                zipFile(zos, dir, dir.getName());
            } else {
                zipDir(zos, dir, "");
            }
            // finish writes the zip's closing directory before the stream is closed.
            zos.finish();
        } finally {
            closeQuietly(zos);
        }
    }

    /**
     * The search stops at the first file it finds. A directory whose listFiles returns null counts
     * as empty.
     */
    private static boolean hasFile(File file) {
        if (file.isFile()) {
            return true;
        }
        File[] children = file.listFiles();
        if (children == null) {
            return false;
        }
        for (File child : children) {
            if (hasFile(child)) {
                return true;
            }
        }
        return false;
    }

    private static void zipDir(ZipOutputStream zos, File dir, String prefix) throws IOException {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A directory adds no entry of its own; its name only extends the prefix. With
                // srcDir a, the file a/b/c.txt becomes the entry "b/c.txt", and empty
                // subdirectories do not appear in the archive.
                zipDir(zos, child, prefix + child.getName() + "/");
            } else {
                zipFile(zos, child, prefix + child.getName());
            }
        }
    }

    private static void zipFile(ZipOutputStream zos, File file, String entryName) throws IOException {
        zos.putNextEntry(new ZipEntry(entryName));
        InputStream in = null;
        try {
            in = new BufferedInputStream(new FileInputStream(file));
            // copy flushes zos but does not close it, so the next entry can follow once closeEntry
            // ends this one.
            copy(in, zos);
        } finally {
            closeQuietly(in);
        }
        zos.closeEntry();
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.flush();
    }

    static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
