/*
 * Models a typed node with a byte offset that produces tree nodes for chunk indices and links to a
 * follow-up node of type 3. getChild builds an IndexedLazyInitializer for type 3, or for any other
 * type a pair of ChildNode objects tied together through their peer fields. getNext returns a
 * type-3 node at the same offset for every other type, so chains built from getNext end after one
 * type-3 node. readHeader builds a node from an 8-byte header that it peeks from an
 * ExtractorInput.
 */
package app.audio;

import loader.ImageLoadCallback;
import loader.Chunk;

import binding.TextBindingAdapter;

import util.ByteReader;
import util.Intrinsics;

import adapter.ActivityLaunchAdapter;

import tree.ChildNode;
import tree.IndexedLazyInitializer;
import tree.NodeSource;
import tree.TreeNode;

import androidx.recyclerview.widget.LdPZ8Vj9QxTV8uAL3akKhcsjKU;
import androidx.recyclerview.widget.l5UNFzy4tMoQoH5JgKWMGUQYLnJ;

import java.io.IOException;

import extractor.ExtractorInput;

public final class AtomNode implements LdPZ8Vj9QxTV8uAL3akKhcsjKU, NodeSource {
   public final int type;
   public long offset;

   public AtomNode(int newType) {
      this.type = newType;
   }

   /**
    * Offsets must be non-negative here; the other constructors store whatever they are given.
    */
   public AtomNode(int newType, long initialOffset) {
      Intrinsics.checkArgument(initialOffset >= 0L);
      this.type = newType;
      this.offset = initialOffset;
   }

   // Does not check the offset; the last argument is ignored.
   public AtomNode(int newType, long initialOffset, int variant) {
      this.type = newType;
      this.offset = initialOffset;
   }

   public AtomNode(long initialOffset, int newType) {
      this.type = newType;
      this.offset = initialOffset;
   }

   /**
    * For types other than 3, getChild returns the member of a pair whose index is even, with its
    * odd partner as peer. If getIndex reports 4, the partner opens chunk 5 and the first node
    * keeps it as peer. If getIndex reports 7, the partner opens chunk 6, takes the first node as
    * peer and is returned instead. On an IOException both nodes are closed before the exception is
    * rethrown.
    */
   public TreeNode getChild(int chunkIndex) throws ImageLoadCallback {
      switch (this.type) {
         case 3: {
            // Type 3 opens chunk chunkIndex * 2, so chunkIndex 3 opens chunk 6.
            IndexedLazyInitializer chunkIndexOfLastChild = new IndexedLazyInitializer(this.offset);
            chunkIndexOfLastChild.open(
               com.bumptech.glide.yR6QlLIUysfZQuNGnar4oi8rfR.naGmN0vnAN4rhba7JiOrh1LD(chunkIndex * 2)
            );
            return chunkIndexOfLastChild;
         }
         default: {
            ChildNode leftmostChild = new ChildNode(this.offset);
            ChildNode rightmostChild = new ChildNode(this.offset);

            try {
               Chunk firstChunk = com.bumptech.glide.yR6QlLIUysfZQuNGnar4oi8rfR.naGmN0vnAN4rhba7JiOrh1LD(0);
               leftmostChild.source.open(firstChunk);

               int idx = leftmostChild.getIndex();
               boolean hasEvenChildren = idx % 2 == 0;
               idx = hasEvenChildren ? idx + 1 : idx - 1;
               Chunk lastChunk = com.bumptech.glide.yR6QlLIUysfZQuNGnar4oi8rfR.naGmN0vnAN4rhba7JiOrh1LD(idx);
               rightmostChild.source.open(lastChunk);

               if (hasEvenChildren) {
                  leftmostChild.peer = rightmostChild;
               } else {
                  rightmostChild.peer = leftmostChild;
                  leftmostChild = rightmostChild;
               }

               return leftmostChild;
            } catch (IOException e) {
               TextBindingAdapter.closeQuietly(leftmostChild);
               TextBindingAdapter.closeQuietly(rightmostChild);
               throw e;
            }
         }
      }
   }

   public AtomNode getNext() {
      switch (this.type) {
         case 3:
            return null;
         default:
            return new AtomNode(this.offset, 3);
      }
   }

   /**
    * Only types 0 and 1 count as terminal; type 3 does not.
    */
   public boolean isTerminal() {
      return this.type == 0 || this.type == 1;
   }

   @Override
   public l5UNFzy4tMoQoH5JgKWMGUQYLnJ jcSgNinTP2MBMgUCgZ0() {
      return new ActivityLaunchAdapter(this);
   }

   public static AtomNode readHeader(ExtractorInput input, ByteReader inputBuffer) throws IOException {
      // Peeking reads the 8 bytes without consuming them: a 4-byte tag becomes the type and an
      // unsigned 4-byte value becomes the offset.
      input.peekFully(0, inputBuffer.data, 8);
      inputBuffer.setPosition(0);
      int tag = inputBuffer.readInt();
      long offset = inputBuffer.readUnsignedInt();
      return new AtomNode(tag, offset, 0);
   }
}
