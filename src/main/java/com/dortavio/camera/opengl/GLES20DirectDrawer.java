/*
 * Renders a camera frame held in an external OES texture with one shader program, either as a flat
 * full-screen quad (draw) or mapped onto curved meshes (draw2, paintGL). The constructor compiles
 * and links the program and fills direct buffers for the quad, so it must run on a thread with a
 * current GLES 2.0 context. init fills the shared m_points and texture grids from a radial
 * polynomial, and paintGL reads only those grids, so init must come first. getfinalMVPMatrix
 * multiplies projectMatrix by mCurrMatrix and then resets mCurrMatrix to identity.
 */
package com.dortavio.camera.opengl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public class GLES20DirectDrawer {

    /**
     * Multiplies each position by uProjectMatrix and passes the texture coordinate through
     * unchanged; vPosition is a vec4, so GL fills z=0 and w=1 for the 2-component quad positions
     * and w=1 for the 3-component mesh vertices.
     */
    private final String vertexShaderCode =
            "attribute vec4 vPosition;" +
                    "attribute vec2 inputTextureCoordinate;" +
                    "uniform mat4 uProjectMatrix;\n"+
                    "varying vec2 textureCoordinate;" + "void main(){gl_Position = uProjectMatrix *vPosition;" +
                    "textureCoordinate = inputTextureCoordinate;" +
                    "}";


    /**
     * The extension directive makes samplerExternalOES available, which an external OES texture
     * such as a camera frame needs in place of sampler2D.
     */
    private final String fragmentShaderCode =
            "#extension GL_OES_EGL_image_external : require\n"
                    +"precision mediump float;"
                    +"varying vec2 textureCoordinate;"
                    + "\n" + "uniform samplerExternalOES s_texture;\n"
                    + "void main() {" + "  gl_FragColor = texture2D("
                    + " s_texture, textureCoordinate );\n" +
                    "}";

    private FloatBuffer vertexBuffer;
    private FloatBuffer textureVerticesBuffer ;

    private ShortBuffer drawListBuffer;
    /**
     * Linked once in the constructor and reused by every draw method.
     */
    private final int mProgram;
    /**
     * Re-queried at the start of each draw method rather than cached from the constructor.
     */
    private int mPositionHandle;
    private int mTextureCoordHandle;

    // number of coordinates per vertex in this array
    private static final int COORDS_PER_VERTEX = 2;
    /**
     * Full-screen quad in normalized device coordinates, in the order bottom-left, bottom-right,
     * top-left, top-right.
     */
    static float squareCoords[] = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Two triangles, (0,2,1) and (1,2,3), sharing the diagonal between vertices 1 and 2 and
     * together covering the quad.
     */
    private short drawOrder[] = { 0, 2, 1, 1, 2, 3 };

    /**
     * 2 floats * 4 bytes = 8 bytes per vertex; the texture coordinate buffer uses the same stride
     * because it also holds two floats per vertex.
     */
    private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per float

    /**
     * Paired with squareCoords by index: (-1,-1) maps to (0,1) and (1,1) to (1,0), so v runs
     * opposite to y and the image is flipped vertically relative to a direct mapping.
     */
    static float textureVertices[] = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f
    };


    /**
     * Multiplied into the result by getfinalMVPMatrix and reset to identity after each such call.
     */
    final float[] mCurrMatrix =new float[16];
    /**
     * The same array is returned by every getfinalMVPMatrix call, so a caller's copy is
     * overwritten by the next call.
     */
    final float[] mMVPMatrix = new float[16];
    /**
     * Left operand of the product formed in getfinalMVPMatrix.
     */
    private final float[] projectMatrix  =new float[16];
    private int textureID;
    /**
     * Looked up once after linking; GL returns -1 if the linked program has no active uniform of
     * that name.
     */
    public int mUProjectMatrixHandler;

    public int flag = 0;
    public int flag2 = 0;

    /**
     * Used by draw2 to turn degrees into radians; with this value 6 degrees becomes 3.14*6/180 ≈
     * 0.1047.
     */
    float M_PI = (float) 3.14;
    /**
     * Image_H and Image_W divide pixel positions into 0..1 texture coordinates in init and
     * paintGL.
     */
    float Image_H =1080;
    float Image_W =1920;
    /**
     * Pixel offsets that init adds to each polynomial point; paintGL uses WC/Image_W ≈ 0.493 and
     * HC/Image_H ≈ 0.630 as the texture coordinate of the pole vertex.
     */
    float HC= (float) 680.64;
    float WC=(float) 946.0;

    // Fisheye radial polynomial coefficients
    double a0    = 567.4796752929688;
    /**
     * Together with a0, evaluated in init as a0 + a2*r^2 + a3*r^3 + a4*r^4, with no linear term.
     */
    double  a2   = -0.00071035;
    double  a3   = 3.4579e-07;
    double  a4   = -5.1822e-10;

    /**
     * 1920/72 ≈ 26.667, computed in float and widened to double.
     */
    double W_div = 1920.0f/72.0f ;
    /**
     * Integer division, 1080/72 = 15 exactly, then widened to double.
     */
    double H_div =  1080/72;

    /**
     * 36 rings by 36 angular steps; m_points holds a unit 3D vector per cell and texture its u,v
     * pair, both filled only by init.
     */
    float[][][] m_points,texture;

    /**
     * textureId should name an external OES texture, since the draw methods bind it to that
     * target; the grids are allocated here but stay zero until init runs.
     */
    public GLES20DirectDrawer(int textureId) {
        m_points  = new float[36][36][3];
        texture = new float[36][36][2];

        this.textureID = textureId;

        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                squareCoords.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(squareCoords);
        // set the buffer to read the first coordinate
        vertexBuffer.position(0);

        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 2 bytes per short)
                drawOrder.length * 2);
        // GL reads these bytes directly, so they must be in the device's native order; ByteBuffer
        // defaults to big-endian.
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(drawOrder);
        // put leaves the position at the end and GL reads from the current position, so each
        // buffer is rewound to 0.
        drawListBuffer.position(0);


        // initialize byte buffer for the texture coordinates
        ByteBuffer bb2 = ByteBuffer.allocateDirect(
                // (# of coordinate values * 4 bytes per float)
                textureVertices.length * 4
        );
        bb2.order(ByteOrder.nativeOrder());

        textureVerticesBuffer = bb2.asFloatBuffer();
        textureVerticesBuffer.put(textureVertices);
        textureVerticesBuffer.position(0);


        // Both shaders are compiled from the strings above and must be attached before the program
        // is linked.
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER,
                vertexShaderCode);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER,
                fragmentShaderCode);

        // create empty OpenGL ES Program
        mProgram = GLES20.glCreateProgram();

        // add the vertex shader to program
        GLES20.glAttachShader(mProgram, vertexShader);

        // add the fragment shader to program
        GLES20.glAttachShader(mProgram, fragmentShader);

        // creates OpenGL ES program executables
        GLES20.glLinkProgram(mProgram);

        // Uniform locations exist only after a successful link, hence this lookup comes last.
        mUProjectMatrixHandler = GLES20.glGetUniformLocation(mProgram, "uProjectMatrix");

    }
    /**
     * Forms projectMatrix * mCurrMatrix in mMVPMatrix, then resets mCurrMatrix to identity, so
     * transforms placed there affect only one call; a second call with no change in between
     * returns projectMatrix * identity.
     */
    public float[] getfinalMVPMatrix()
    {
        Matrix.multiplyMM(mMVPMatrix, 0, projectMatrix, 0, mCurrMatrix, 0);
        Matrix.setIdentityM(mCurrMatrix, 0);
        return mMVPMatrix;
    }

    /**
     * Draws the quad with indexed triangles, enabling both attribute arrays for the draw and
     * disabling them afterward so later draws do not read these client arrays.
     */
    public void draw(float[] mtx) {

        GLES20.glUseProgram(mProgram);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // s_texture is never set explicitly, so it keeps its default of unit 0, which is why the
        // texture is bound to GL_TEXTURE0.
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);

        // get handle to vertex shader's vPosition member
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

        // Enable a handle to the triangle vertices
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the triangle coordinate data
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);


        // get handle to vertex shader's inputTextureCoordinate member
        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");

        // Enable a handle to the texture coordinates
        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

        // Prepare the texture coordinate data
        GLES20.glVertexAttribPointer(mTextureCoordHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, textureVerticesBuffer);

        // Six indices from drawListBuffer produce the two triangles; the index type must match the
        // ShortBuffer, hence GL_UNSIGNED_SHORT.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);


    }



    /**
     * Draws a spherical cap as 60 x 10 patches: i steps the azimuth over 0..354 degrees and j the
     * polar angle over 0..54 degrees, both by 6. Each patch is a fan of four unit-sphere points,
     * and its texture coordinates are the orthographic projection u = 0.5 +
     * 0.5*sin(polar)*cos(azimuth), v = 1 - (0.5 + 0.5*sin(polar)*sin(azimuth)), so the pole
     * samples the image centre (0.5, 0.5).
     */
    public void draw2() {//Grid drawing

        GLES20.glUseProgram(mProgram);
        // get handle to vertex shader's vPosition member

        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");

        GLES20.glEnableVertexAttribArray(mPositionHandle);

        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");

        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

        // For j=0, sinJ is 0, so the first two corners coincide at the pole (0,0,1) and the
        // innermost patch of each column collapses to a triangle.
        for(int i = 0; i < 360; i+=6){
            for(int j = 0; j <60; j+=6){

                int j1=j+6;

                float sinJ = (float) Math.sin(M_PI * (j/180.0));
                float cosJ = (float) Math.cos(j/180.0 * M_PI);
                float sinI = (float) Math.sin(M_PI * (i/180.0));
                float cosI = (float) Math.cos(i/180.0 * M_PI);
                float sinJ1 = (float) Math.sin(M_PI * ((j1%360)/180.0));
                float cosJ1 = (float) Math.cos((j1%360)/180.0 * M_PI);
                float sinI6 = (float) Math.sin(M_PI * ((i+6)/180.0));
                float cosI6 = (float) Math.cos((i+6)/180.0 * M_PI);

                // Corners go (i,j), (i+6,j), (i+6,j+6), (i,j+6) around the patch, which
                // GL_TRIANGLE_FAN splits into triangles 0-1-2 and 0-2-3.
                float[] tempVertices = new float[]{
                        sinJ*cosI, sinJ*sinI, cosJ,
                        sinJ*cosI6, sinJ*sinI6, cosJ,
                        sinJ1*cosI6, sinJ1*sinI6, cosJ1,
                        sinJ1*cosI, sinJ1*sinI, cosJ1,
                };
                // Example: j=54, i=0 gives sinJ ≈ 0.809, so u ≈ 0.904 and v = 0.5.
                float[] texturCoords = new float[]{

                        sinJ*0.5f*cosI+0.5f, 1-(sinJ*0.5f*sinI+0.5f),
                        sinJ*0.5f*cosI6+0.5f, 1-(sinJ*0.5f*sinI6+0.5f),
                        sinJ1*0.5f*cosI6+0.5f, 1-(sinJ1*0.5f*sinI6+0.5f),
                        sinJ1*0.5f*cosI+0.5f, 1-(sinJ1*0.5f*sinI+0.5f)


                };


                // Fresh direct buffers are allocated for each of the 600 patches; GL reads them in
                // the draw call that follows.
                ByteBuffer verticesBuffer = ByteBuffer.allocateDirect(4 * tempVertices.length).order(ByteOrder.nativeOrder());
                FloatBuffer vertices = verticesBuffer.asFloatBuffer();
                vertices.put(tempVertices).position(0);

                ByteBuffer  texCoordBuffer = ByteBuffer.allocateDirect(4 * texturCoords.length).order(ByteOrder.nativeOrder());
                FloatBuffer texCoords = texCoordBuffer.asFloatBuffer();
                texCoords.put(texturCoords).position(0);


                // Stride 0 means tightly packed: 3 floats per position and 2 per texture
                // coordinate, unlike the 2-float quad layout used by draw.
                GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vertices);
                GLES20.glEnableVertexAttribArray(mPositionHandle);
                GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);//传递纹理
                GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN,0,4);


            }

        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0); //激活纹理，参数是GL_TEXTURE` + n
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);    //将需要绑定的纹理和激活的纹理绑定一起

        // This indexed draw reads drawListBuffer against the attribute pointers set for the last
        // patch; indices 0..3 stay within its four vertices.
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, drawOrder.length,
                GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);
        // Blocks until all submitted GL commands have completed.
        GLES20.glFinish();
    }



    /**
     * Creates a shader object of the given type, uploads the source and compiles it, and returns
     * the handle for the constructor to attach.
     */
    private int loadShader(int type, String shaderCode){

        // create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        int shader = GLES20.glCreateShader(type);

        // add the source code to the shader and compile it
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);

        return shader;
    }


    /**
     * Ring i has image radius r and step j an angle of j*10 degrees; the point (xd, p, PolyP),
     * with PolyP the polynomial of r, is scaled to unit length and negated in z for m_points. Its
     * texture coordinate is the pixel (WC+xd, HC-p) divided by the image size.
     */
    public void init() {
        for (int i = 0; i <36 ;i++)
        {
            for (int j = 0;j < 36 ; j++)
            {//Calculate the sphere vertices and texture coordinates
                float r;
                float fTheta,u, v,p,xd;
                float PolyP;
                // i=0 gives r = 0.97*1920/72 ≈ 25.87; i=35 gives r ≈ 931.2.
                r=(float) ((i+1)*0.97*Image_W/72);
                // j*10 degrees in radians; j=9 gives π/2, so xd = r and p = 0.
                fTheta=j*10*3.1415927f*2/360;
                xd=(float) Math.sin(fTheta)*r;
                p=(float) Math.cos(fTheta)*r;
                // For i=0 (r ≈ 25.87) this is about 567.48 - 0.48 + 0.006 - 0.0002 ≈ 567.01.
                double temp0=a0+a2*r*r+a3*r*r*r+a4*r*r*r*r;
                PolyP=(float)temp0;
                // Length of the 3D point; dividing by it puts the point on the unit sphere.
                float temp=(float) Math.sqrt(xd*xd+p*p+PolyP*PolyP);
                // u grows with xd and v falls as p grows; at j=0 (xd=0, p=r) u = WC/Image_W and v
                // = (HC - r)/Image_H.
                u=((WC+xd)/Image_W);
                v=((HC-p)/Image_H);

                m_points[i][j][0]=xd/temp;
                m_points[i][j][1]=p/temp;
                // At ring 0, PolyP ≈ 567 outweighs r ≈ 25.87, giving z ≈ -0.999, next to the pole
                // vertex (0,0,-1) used by paintGL.
                m_points[i][j][2]=-(PolyP/temp);
                texture[i][j][0] = u;
                texture[i][j][1] = v;

            }
        }
    }


    /**
     * Ring 0 is a fan of 36 triangles around the pole (0,0,-1); each later ring m is joined to
     * ring m-1 by two triangles per step. Every triangle gets its own direct buffers and
     * glDrawArrays call, 36 + 35*36*2 = 2556 draws in the loop.
     */
    public void paintGL()
    {


// get handle to vertex shader's vPosition member
        GLES20.glUseProgram(mProgram);
        mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
        GLES20.glEnableVertexAttribArray(mPositionHandle);
        mTextureCoordHandle = GLES20.glGetAttribLocation(mProgram, "inputTextureCoordinate");
        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

        //Draw a triangle with two points on the sphere and a center point on the circle
        for (int m = 0; m < 36; m++)
        {
            for (int n = 0; n < 36; n++)
            {
                // Ring 0 has no inner ring, so its triangles connect to the pole instead.
                if( m==0)
                {
                    // Step 35 pairs with step 0 rather than step 36, which would be past the array
                    // end, so the last triangle closes the ring.
                    if(n == 35)
                    {
                        float[] triangle = new float[]{
                                0.0f,    0.0f,    -1.0f,
                                m_points[m][n][0],    m_points[m][n][1],    m_points[m][n][2],
                                m_points[m][0][0],    m_points[m][0][1],    m_points[m][0][2],
                        };

                        float[] texCoords = new float[]{
                                WC/Image_W, HC/Image_H,
                                texture[m][n][0], texture[m][n][1],
                                texture[m][0][0], texture[m][0][1]
                        };
                        FloatBuffer vBuffer;
                        FloatBuffer cBuffer;
                        ByteBuffer bb = ByteBuffer.allocateDirect(triangle.length * 4);
                        bb.order(ByteOrder.nativeOrder());
                        vBuffer = bb.asFloatBuffer();
                        vBuffer.put(triangle);
                        vBuffer.position(0);

                        ByteBuffer cc = ByteBuffer.allocateDirect(texCoords.length * 4);
                        cc.order(ByteOrder.nativeOrder());

                        cBuffer = cc.asFloatBuffer();
                        cBuffer.put(texCoords);
                        cBuffer.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0,cBuffer);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);
                    }
                    else
                    {
                        float[] triangle = new float[]{
                                0.0f,    0.0f,    -1.0f,
                                m_points[m][n][0],    m_points[m][n][1],    m_points[m][n][2],
                                m_points[m][n + 1][0],    m_points[m][n + 1][1],    m_points[m][n + 1][2],

                        };
                        float[] texCoords = new float[]{
                                WC/Image_W, HC/Image_H,
                                texture[m][n][0], texture[m][n][1],
                                texture[m][n + 1][0], texture[m][n + 1][1]
                        };
                        FloatBuffer vBuffer;
                        FloatBuffer cBuffer;
                        ByteBuffer bb = ByteBuffer.allocateDirect(triangle.length * 4);
                        bb.order(ByteOrder.nativeOrder());
                        vBuffer = bb.asFloatBuffer();
                        vBuffer.put(triangle);
                        vBuffer.position(0);

                        ByteBuffer cc = ByteBuffer.allocateDirect(texCoords.length * 4);
                        cc.order(ByteOrder.nativeOrder());

                        cBuffer = cc.asFloatBuffer();
                        cBuffer.put(texCoords);
                        cBuffer.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, cBuffer);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);
                    }
                }
                //From the second ring on, draw each quad as two triangles
                else
                {
                    // Same wrap as for ring 0: step 35 joins step 0 to close the band.
                    if(n==35)
                    {
                        // First triangle of the closing quad: inner point 35, outer point 35,
                        // outer point 0.
                        float[] s1Buffer = new float[]{
                                m_points[m-1][n][0], m_points[m-1][n][1], m_points[m-1][n][2],
                                m_points[m][n][0], m_points[m][n][1], m_points[m][n][2],
                                m_points[m][0][0], m_points[m][0][1], m_points[m][0][2]};
                        float[] texCoords = new float[]{texture[m - 1][n][0], texture[m - 1][n][1],
                                texture[m][n][0], texture[m][n][1],
                                texture[m][0][0], texture[m][0][1]
                        };

                        FloatBuffer vBuffer;
                        FloatBuffer cBuffer;

                        ByteBuffer bb = ByteBuffer.allocateDirect(s1Buffer.length * 4);
                        bb.order(ByteOrder.nativeOrder());

                        vBuffer = bb.asFloatBuffer();
                        vBuffer.put(s1Buffer);
                        vBuffer.position(0);

                        ByteBuffer cc = ByteBuffer.allocateDirect(texCoords.length * 4);
                        cc.order(ByteOrder.nativeOrder());

                        cBuffer = cc.asFloatBuffer();
                        cBuffer.put(texCoords);
                        cBuffer.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, cBuffer);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);


                        // Second triangle: inner 35, outer 0, inner 0; with the first it covers
                        // the quad between steps 35 and 0.
                        float[] s2Buffer = new float[]{
                                m_points[m-1][n][0], m_points[m-1][n][1], m_points[m-1][n][2],
                                m_points[m][0][0], m_points[m][0][1], m_points[m][0][2],
                                m_points[m-1][0][0], m_points[m-1][0][1], m_points[m-1][0][2]};

                        float[] texCoord2s = new float[]{
                                texture[m-1][n][0], texture[m-1][n][1],
                                texture[m][0][0], texture[m][0][1],
                                texture[m-1][0][0], texture[m-1][0][1],
                        };
                        FloatBuffer vBuffer2;
                        FloatBuffer cBuffer2;

                        ByteBuffer bb2 = ByteBuffer.allocateDirect(s2Buffer.length * 4);
                        bb2.order(ByteOrder.nativeOrder());

                        vBuffer2 = bb2.asFloatBuffer();
                        vBuffer2.put(s2Buffer);
                        vBuffer2.position(0);

                        ByteBuffer cc2 = ByteBuffer.allocateDirect(texCoord2s.length * 4);
                        cc2.order(ByteOrder.nativeOrder());

                        cBuffer2 = cc2.asFloatBuffer();
                        cBuffer2.put(texCoord2s);
                        cBuffer2.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer2);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, cBuffer2);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);

                    }
                    else
                    {

                        // First triangle of quad n: inner n, outer n, outer n+1.
                        float[] s1Buffer = new float[]{
                                m_points[m-1][n][0], m_points[m-1][n][1], m_points[m-1][n][2],
                                m_points[m][n][0], m_points[m][n][1], m_points[m][n][2],
                                m_points[m][n+1][0], m_points[m][n+1][1], m_points[m][n+1][2]};
                        float[] texCoords = new float[]{texture[m - 1][n][0], texture[m - 1][n][1],
                                texture[m][n][0], texture[m][n][1],
                                texture[m][n + 1][0], texture[m][n + 1][1]
                        };

                        FloatBuffer vBuffer;
                        FloatBuffer cBuffer;
                        ByteBuffer bb = ByteBuffer.allocateDirect(s1Buffer.length * 4);
                        bb.order(ByteOrder.nativeOrder());
                        vBuffer = bb.asFloatBuffer();
                        vBuffer.put(s1Buffer);
                        vBuffer.position(0);

                        ByteBuffer cc = ByteBuffer.allocateDirect(texCoords.length * 4);
                        cc.order(ByteOrder.nativeOrder());
                        cBuffer = cc.asFloatBuffer();
                        cBuffer.put(texCoords);
                        cBuffer.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, cBuffer);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);


                        // Second triangle: inner n, outer n+1, inner n+1, sharing the diagonal
                        // inner n to outer n+1 with the first.
                        float[]  s2Buffer = new float[]{
                                m_points[m-1][n][0], m_points[m-1][n][1], m_points[m-1][n][2],
                                m_points[m][n+1][0], m_points[m][n+1][1], m_points[m][n+1][2],
                                m_points[m-1][n+1][0], m_points[m-1][n+1][1], m_points[m-1][n+1][2]};

                        float[] texCoord2s = new float[]{
                                texture[m-1][n][0], texture[m-1][n][1],
                                texture[m][n+1][0], texture[m][n+1][1],
                                texture[m-1][n+1][0], texture[m-1][n+1][1],
                        };
                        FloatBuffer vBuffer2;
                        FloatBuffer cBuffer2;

                        ByteBuffer bb2 = ByteBuffer.allocateDirect(s2Buffer.length * 4);
                        bb2.order(ByteOrder.nativeOrder());

                        vBuffer2 = bb2.asFloatBuffer();
                        vBuffer2.put(s2Buffer);
                        vBuffer2.position(0);

                        ByteBuffer cc2 = ByteBuffer.allocateDirect(texCoord2s.length * 4);
                        cc2.order(ByteOrder.nativeOrder());

                        cBuffer2 = cc2.asFloatBuffer();
                        cBuffer2.put(texCoord2s);
                        cBuffer2.position(0);


                        GLES20.glVertexAttribPointer(mPositionHandle, 3, GLES20.GL_FLOAT, false, 0, vBuffer2);
                        GLES20.glEnableVertexAttribArray(mPositionHandle);
                        GLES20.glVertexAttribPointer(mTextureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, cBuffer2);
                        GLES20.glEnableVertexAttribArray(mTextureCoordHandle);

                        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);

                    }
                }
            }
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0); //激活纹理，参数是GL_TEXTURE” + n
        GLES20.glBindTexture( GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureID);    //将需要绑定的纹理和激活的纹理绑定一起

        // This draw reuses whatever attribute buffers were bound last, which hold three vertices.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 3);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
        GLES20.glDisableVertexAttribArray(mTextureCoordHandle);
        GLES20.glFinish();


    }

}
