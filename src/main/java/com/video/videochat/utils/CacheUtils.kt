/*
 * Measures and clears a cache directory on disk. Each public call builds a fresh DiskCacheManager
 * for the given folder, which starts a background thread that totals file sizes. getCacheSize and
 * clear first join that thread, so they always work on a complete count. Clearing subtracts each
 * deleted file from the shared counter and reports success only when the counter reaches zero.
 */
package com.video.videochat.utils

import android.util.Log
import com.video.videochat.view.pagegridlayout.ILog
import java.io.File
import java.util.concurrent.atomic.AtomicLong

object CacheUtils {

    private var mCacheKey: String? = null
    private var mDiskCacheManager: DiskCacheManager? = null



    /**
     * Replaces the stored manager on every call, which restarts the size count. Returns the old
     * manager, or null, if the folder is missing and cannot be created.
     */
    private fun getDiskCacheManager(mCacheDir: File): DiskCacheManager? {
        if (mCacheDir.exists()) {
            mDiskCacheManager = DiskCacheManager(mCacheDir)
        } else {
            if (mCacheDir.mkdirs()) {
                mDiskCacheManager = DiskCacheManager(mCacheDir)
            } else {
                Log.e("CacheDiskUtils", "can't make dirs in " + mCacheDir.absolutePath)
            }
        }
        return mDiskCacheManager
    }

    override fun toString(): String {
        return "$mCacheKey@${Integer.toHexString(hashCode())}"
    }

    /**
     * 缓存大小
     */
    fun getCacheSize(mCacheDir: File): Long {
        // A folder that cannot be created reports a size of 0.
        val diskCacheManager = getDiskCacheManager(mCacheDir)
            ?: return 0
        return diskCacheManager.getCacheSize()
    }

    /**
     * 清除所有缓存
     */
    fun clear(mCacheDir: File): Boolean {
        // A folder that cannot be created counts as already cleared.
        val diskCacheManager = getDiskCacheManager(mCacheDir)
            ?: return true
        return diskCacheManager.clear()
    }

    class DiskCacheManager(private val cacheDir: File) {
        /**
         * Written by the counting thread and by deleteDir, so it is atomic.
         */
        private val cacheSize = AtomicLong()

        // 后台线程统计缓存目录大小
        private val mThread: Thread = Thread(Runnable { getFileSize(cacheDir) })

        init {
            mThread.start()
        }

        /**
         * Blocks until the background count has finished; an interrupt is logged, and the caller
         * then reads whatever total exists so far.
         */
        private fun wait2InitOk() {
            try {
                mThread.join()
            } catch (e: InterruptedException) {
                ILog.i(e.message.toString())
            }
        }

        /**
         * 获取缓存目录中文件大小
         * @return 返回文件的大小
         */
        fun getCacheSize(): Long {
            wait2InitOk()
            return cacheSize.get()
        }

        /**
         * 统计缓存目录中文件大小
         * @param dir  文件夹的缓存目录
         */
        private fun getFileSize(dir: File) {
            // Each directory level adds only its own direct files, and subfolders add theirs
            // through recursion; 10 bytes at the top plus 5 bytes in a subfolder gives a total of
            // 15.
            var fileSize: Long = 0
            val files = dir.listFiles()
            for (aFile in files!!) {
                if (aFile.isDirectory) {
                    getFileSize(aFile)
                } else {
                    fileSize += aFile.length()
                }
            }
            cacheSize.getAndAdd(fileSize)
        }

        /**
         * 删除文件夹
         */
        private fun deleteDir(dir: File): AtomicLong {
            // rc stays true only if every file at this level, and below it, was deleted.
            var rc = true
            val files = dir.listFiles()
            for (aFile in files!!) {
                if (aFile.isDirectory) {
                    deleteDir(aFile)
                    // A file left in a subdirectory means this level is not cleared either.
                    if (aFile.walk().any { it.isFile }) rc = false
                } else {
                    val length = aFile.length()
                    if (!aFile.delete()) {
                        rc = false
                    } else {
                        cacheSize.addAndGet(-length)
                    }
                }
            }
            // When every file under the cache folder was deleted, the counter is reset to 0.
            if (rc && dir == cacheDir) {
                cacheSize.set(0)
            }
            return cacheSize
        }


        /**
         * 清除所有缓存
         */
        fun clear(): Boolean {
            // The count of the folder is complete before deleting from it.
            wait2InitOk()
            val files = cacheDir.listFiles()
            // An empty or unreadable folder returns true without touching the counter.
            if (files == null || files.size < 1) {
                return true
            }
            deleteDir(cacheDir)
            // Success means the counter ended at zero, either from the full-clear reset or from
            // subtracting every counted byte.
            return cacheSize.get() == 0L
        }
    }
}
