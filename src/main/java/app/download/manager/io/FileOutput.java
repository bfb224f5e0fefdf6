/*
 * Opens a file for random-access writes and buffered streaming writes at once. The
 * RandomAccessFile and the BufferedOutputStream use the same file descriptor, so a seek on
 * randomFile moves the position the stream writes at. Bytes written through bufferedOutput reach
 * the file only when its buffer fills or it is flushed.
 */
package app.download.manager.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class FileOutput {
    // 使用 RandomAccessFile 进行随机写入
    public final RandomAccessFile randomFile;
    public final BufferedOutputStream bufferedOutput;
    public final FileDescriptor fileDescriptor;

    public FileOutput(File file) throws IOException {
        // 使用 RandomAccessFile 和 FileDescriptor 进行高效的随机访问
        this.randomFile = new RandomAccessFile(file, "rw");
        this.fileDescriptor = randomFile.getFD();
        // 使用 BufferedOutputStream 进行缓存写入
        this.bufferedOutput = new BufferedOutputStream(
                new FileOutputStream(randomFile.getFD())
        );
    }
}
