/*
 * Wraps a response entity so that reading its content decompresses it through a GZIPInputStream on
 * the fly. The length is reported as -1 because the decompressed size is unknown in advance.
 */
package renrotec;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;
import org.apache.http.entity.HttpEntityWrapper;

/**
 * 返回GZIP压缩数据内容封装
 */
class GzipHttpEntity extends HttpEntityWrapper {

    /**
     * 构造方法
     * @param wrapped HTTP响应实体
     */
    public GzipHttpEntity(final HttpEntity wrapped) {
        super(wrapped);
    }

    @Override
    public InputStream getContent() throws IOException {
        return new GZIPInputStream(wrappedEntity.getContent());
    }

    @Override
    public long getContentLength() {
        return -1L;
    }
    
}
