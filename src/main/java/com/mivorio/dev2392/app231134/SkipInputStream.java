package com.mivorio.dev2392.app231134;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stream whose skip keeps going until len bytes are skipped or the stream ends.
 */
final class SkipInputStream extends FilterInputStream {
	   public SkipInputStream(InputStream in) {
	      super(in);
	   }

	   @Override
	public final long skip(long len) throws IOException {
	      long skipped = 0;
	      // Returns fewer than len only when the end of the stream is reached.
	      while (skipped < len) {
	    	 long skip = in.skip(len-skipped);
	         // the underlying stream may skip nothing before its end; read a byte to make progress
	         if (skip==0) {
	            int b = read();
	            if (b<0) break;
	            skip = 1;
	         }
	         skipped+=skip;
	      }
	      return skipped;
	   }
	}
