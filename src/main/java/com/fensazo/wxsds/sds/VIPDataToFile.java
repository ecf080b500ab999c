/*
 * Keeps one text file, named by the path given to the constructor, that can be created,
 * overwritten and read back whole. FoundFile makes the file and its parent directories, write
 * replaces the file's content, and getFileTime reads a file into the content field and returns it.
 * The static readTZsj parses a whole file as a long, and getTime gives the current time in
 * milliseconds.
 */
package com.fensazo.wxsds.sds;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Date;

public class VIPDataToFile {

    private String filePath;
    private String content;

    public VIPDataToFile(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Joins all lines with no separator, so a file holding 12 and 34 on two lines parses as 1234.
     * Returns -1 when the file is missing, and 1 when storage is not mounted or reading or parsing
     * fails; an empty file, for example, throws NumberFormatException and yields 1.
     */
    public static long readTZsj(String path) { //读取套餐时长

        StringBuffer content = new StringBuffer();
        FileInputStream fis = null;
        BufferedReader br = null;
        File file = null;
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = new File(path);
                if (!file.exists()) {
                    return -1;
                }
                fis = new FileInputStream(file);
                br = new BufferedReader(new InputStreamReader(fis));
                String line = null;
                while ((line = br.readLine()) != null) {
                    content.append(line);
                }
                fis.close();
                System.out.println("读取套餐时间" + "成功");
                return Long.parseLong(content.toString());
            } else {
                return 1;//存储卡未挂载
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 1;//文件读取异常
    }

    /**
     * Only acts when the file is missing, so an existing file keeps its content; write needs these
     * parent directories or its open throws FileNotFoundException, which is only printed.
     */
    public void FoundFile() {
        File file = new File(filePath);
        if (!file.exists()) {
            File fileParent = new File(file.getParent());
            fileParent.mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The parameter hides the field, so this reads the given path, not the constructor's path. On
     * failure it returns the content from an earlier read, or null if none succeeded.
     */
    public String getFileTime(String filePath) {

        try {
            FileInputStream fis = new FileInputStream(filePath);

            //创建一个缓冲区
            byte[] buffer = new byte[1024];
            //当文件的长度为-1的时候,退出读取
            //创建一个ByteArrayOutputStream用于写入数据
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            //用数字来接收读取的字节数
            int len = 0;
            while ((len = fis.read(buffer)) != -1) {
                //输出到内存，非缓存区
                outStream.write(buffer, 0, len);
            }
            fis.close();
            //关闭输出流
            outStream.close();
            //把outStream里的数据写入内存
            content = new String(outStream.toByteArray());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return content;
    }

    public long getTime() {

        Date date = new Date();
        return date.getTime();
    }

    /**
     * Opening without append replaces the whole file, and the bytes use the platform default
     * charset, the same one getFileTime decodes with.
     */
    public void write(String content) {
        File file = new File(filePath);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            byte[] bytes = content.getBytes();
            fos.write(bytes);
            fos.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
