package com.mivorio.dev2392.app231134;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Same looping skip as SkipInputStream.
 */
final class SkipInputStream2 extends FilterInputStream {
	   public SkipInputStream2(InputStream in) {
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
